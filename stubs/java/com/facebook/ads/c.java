/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.c, its ad
 * error. Not the real SDK.
 */
package com.facebook.ads;

/**
 * An ad error.
 */
public final class c {
    /** The error of showing an interstitial that has not loaded. */
    public static final c e = new c();
}
