/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.j, its
 * interstitial ad. Not the real SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * b() loads on the main thread and tells the listener d; a() destroys the ad. The fields are the
 * ad's state as its callers read and set it.
 */
public final class j {
    /** The loaded content, null until a load completes. */
    public a_2 a;
    /** Whether an ad has loaded and not been shown. */
    public boolean b;
    /** Whether the ad has been shown. */
    public boolean c;
    public p d;

    private final String placementId;
    private boolean loading, destroyed;

    public j(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Fails only without a placement id; a call while a load is under way is ignored. */
    public void b() {
        if (destroyed) {
            throw new IllegalStateException("The ad was destroyed");
        }
        if (loading) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                loading = false;
                if (destroyed) {
                    return;
                }
                if (placementId == null || placementId.length() == 0) {
                    if (d != null) {
                        d.a(new c());
                    }
                    return;
                }
                a = new a_2(j.this);
                b = true;
                c = false;
                if (d != null) {
                    d.a(a);
                }
            }
        });
    }

    public void a() {
        destroyed = true;
        a = null;
        b = false;
    }
}
