/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.c, its ad
 * error. Not the real SDK.
 */
package com.facebook.ads;

/**
 * An ad error; i is its message.
 */
public final class c {
    /** The error of showing an interstitial that has not loaded. */
    public static final c e = new c("Ad was not loaded");

    public final String i;

    public c(String message) {
        this.i = message;
    }
}
