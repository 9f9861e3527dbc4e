/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.a.aa, the
 * loader behind its native ads manager. Not the real SDK.
 */
package com.facebook.ads.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.ae;
import com.facebook.ads.r;

import java.util.ArrayList;
import java.util.List;

/**
 * a() loads the ads asked for on the main thread and hands them to e_3; while b is set, the
 * refresh d loads a fresh set on c once the lifetime given at construction has passed.
 */
public final class aa {
    /** Whether loaded ads are refreshed. */
    public boolean b = true;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Runnable d = new Runnable() {
        @Override public void run() {
            a();
        }
    };
    public ae e_3;

    private final String placementId;
    private final long lifetime;
    private final int count;

    public aa(Context context, String placementId, t type, long lifetime, int count) {
        this.placementId = placementId;
        this.lifetime = lifetime;
        this.count = count;
    }

    /** Fails only without a placement id. */
    public void a() {
        c.removeCallbacks(d);
        c.post(new Runnable() {
            @Override public void run() {
                if (e_3 == null) {
                    return;
                }
                if (placementId == null || placementId.length() == 0) {
                    e_3.a(new com.facebook.ads.c());
                    return;
                }
                List<r> ads = new ArrayList<r>();
                for (int n = 0; n < count; n++) {
                    ads.add(new r("Ad " + (n + 1) + " of " + placementId, "A stand-in native ad",
                            (n + 1) + " of " + count, 5f - n % 3));
                }
                e_3.a(ads);
                if (b) {
                    c.postDelayed(d, lifetime);
                }
            }
        });
    }
}
