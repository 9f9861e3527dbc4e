package com.landavo.lifecycle;

/**
 * Holds the lifecycle handler; the field is null until set.
 */
public final class LifecycleHolder {
   public LifecycleHandler handler;
}
