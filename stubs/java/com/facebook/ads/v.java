/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated enum com.facebook.ads.v, the kinds
 * of a native ad's media to fetch with it. Not the real SDK.
 */
package com.facebook.ads;

import java.util.EnumSet;

public enum v {
    ICON, IMAGE;

    /** Every kind. */
    public static final EnumSet<v> e = EnumSet.allOf(v.class);
}
