/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize. Not the real SDK.
 */
package com.google.android.gms.ads;

/**
 * A view ad's size in dp.
 */
public final class AdSize {
    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
