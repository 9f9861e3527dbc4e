/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated enum com.facebook.ads.a.t, the types
 * of native ad a loader asks for. Not the real SDK.
 */
package com.facebook.ads.a;

public enum t {
    NATIVE_UNKNOWN
}
