/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest and its
 * Builder. Not the real SDK.
 */
package com.google.android.gms.ads;

/**
 * One ad request; the stand-in's requests carry nothing.
 */
public final class AdRequest {
    /** The error code the stand-in's loads give onAdFailedToLoad when the ad has no unit id. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
