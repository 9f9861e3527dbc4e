/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.a_2, the
 * loaded content of an interstitial, as handed to its listener p and kept in j.a. Not the real SDK.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A loaded interstitial. a() starts it; only a started ad shows. c() shows it: the listener hears
 * that it is on screen, and then, on the main thread, that it was dismissed.
 */
public final class a_2 {
    private final j owner;
    private boolean started;

    a_2(j owner) {
        this.owner = owner;
    }

    public void a() {
        started = true;
    }

    /** Returns whether the ad showed. */
    public boolean c() {
        final p listener = owner.d;
        if (!started) {
            return false;
        }
        started = false;
        if (listener != null) {
            listener.b();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    listener.a();
                }
            });
        }
        return true;
    }
}
