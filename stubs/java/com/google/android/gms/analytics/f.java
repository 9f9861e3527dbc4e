/*
 * Stand-in for the Google Analytics SDK's obfuscated class com.google.android.gms.analytics.f, its
 * process-wide analytics instance. Not the real SDK.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * One per process. b holds the activity trackers that hear activity starts; c says whether the
 * activity callbacks (see h) are registered; f is the application context's holder.
 */
public final class f {
    private static f instance;

    public final Set<q> b = new HashSet<q>();
    public boolean c;
    public final g f;

    private f(Context context) {
        f = new g(context.getApplicationContext(), this);
    }

    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f(context);
        }
        return instance;
    }

    /** A new tracker sending hits under the tracking id. */
    public o a(String trackingId) {
        return new o(f, trackingId);
    }
}
