/*
 * Stand-in for the Google Analytics SDK's obfuscated class com.google.android.gms.analytics.o, its
 * tracker. Not the real SDK.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sends hits. Nothing leaves the device: each hit, with the tracking id as "&tid", is kept in
 * {@link #hits} and printed to stdout as one line. c is its activity tracker, d its uncaught
 * exception reporter (if installed), h the application context's holder.
 */
public final class o {
    /** Every hit sent in this process, oldest first. */
    public static final List<Map<String, String>> hits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public final q c;
    public e d;
    public final g h;
    private final String trackingId;

    o(g h, String trackingId) {
        this.h = h;
        this.trackingId = trackingId;
        this.c = new q(this, h);
    }

    public void a(Map<String, String> hit) {
        Map<String, String> sent = new TreeMap<String, String>(hit);
        sent.put("&tid", trackingId);
        hits.add(Collections.unmodifiableMap(sent));
        System.out.println("analytics hit: " + sent);
    }

    /** Logs a message. */
    public void b(String message) {
        Log.i("Analytics", message);
    }
}
