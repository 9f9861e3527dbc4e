package com.landavo;

/**
 * A plug-in named by the config (tracker, user center, payment) and the key it is started with.
 */
public final class UserCenterConfig {
    public String name;
    /**
     * Null when the section has no appKey; without a section the whole object is null.
     */
    public String appKey;
}
