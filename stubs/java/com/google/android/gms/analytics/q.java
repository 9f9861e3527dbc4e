/*
 * Stand-in for the Google Analytics SDK's obfuscated class com.google.android.gms.analytics.q, a
 * tracker's automatic activity tracking. Not the real SDK.
 */
package com.google.android.gms.analytics;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * While a is set, each activity start it hears (see h) is sent by its tracker c as a screen view
 * named after the activity's class. b_3 is the session timeout in seconds, negative for none; the
 * stand-in keeps no sessions.
 */
public final class q {
    public boolean a;
    public long b_3 = -1L;
    public final o c;
    public final g h;

    q(o c, g h) {
        this.c = c;
        this.h = h;
    }

    void a(Activity activity) {
        if (a) {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("&t", "screenview");
            hit.put("&cd", activity.getClass().getName());
            c.a(hit);
        }
    }
}
