/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.InterstitialAd
 * (obfuscated members kept as the wrappers call them). Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd loads on the main thread and tells the listener; a() shows a loaded ad
 * once, after which it must load again.
 */
public final class InterstitialAd {
    /** What the ad is doing: a.a() loaded, a.b() loading. */
    public final State a = new State();

    private AdListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Fails (with ERROR_CODE_INVALID_REQUEST) only when no unit id was set. */
    public void loadAd(AdRequest request) {
        // Without a unit id the real SDK throws IllegalStateException here; this stub reports a
        // failed load instead.
        a.loading = true;
        final String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                a.loading = false;
                a.loaded = unitId != null && unitId.length() > 0;
                if (listener == null) {
                    return;
                }
                if (a.loaded) {
                    listener.b();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    /** Shows the ad if it has loaded and not been shown yet; returns whether it showed. */
    public boolean a() {
        if (!a.loaded) {
            return false;
        }
        a.loaded = false;
        return true;
    }

    public static final class State {
        volatile boolean loaded, loading;

        public boolean a() {
            return loaded;
        }

        public boolean b() {
            return loading;
        }
    }
}
