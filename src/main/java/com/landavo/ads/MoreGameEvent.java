package com.landavo.ads;

/**
 * Bus event asking for the more-games screen.
 */
public final class MoreGameEvent {
}
