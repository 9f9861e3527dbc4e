/*
 * Stand-in for the Google Analytics SDK's holder of its application context (reached as f.f, o.h
 * and q.h; the wrappers never name the class, so the name g is this stand-in's own). Not the real
 * SDK.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class g {
    /** The application context. */
    public final Context a;
    private final f analytics;

    g(Context context, f analytics) {
        this.a = context;
        this.analytics = analytics;
    }

    /** The analytics instance. */
    public f d() {
        return analytics;
    }
}
