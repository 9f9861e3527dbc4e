/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener (obfuscated
 * members kept as the wrappers call them). Not the real SDK.
 */
package com.google.android.gms.ads;

/**
 * Hears one ad's events; every event does nothing unless overridden.
 */
public abstract class AdListener {
    /** The ad was clicked. */
    public void a() {
    }

    /** The ad has loaded. */
    public void b() {
    }

    /** The ad could not load. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
