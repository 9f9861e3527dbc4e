/*
 * Stand-in for the Google Analytics SDK's obfuscated class com.google.android.gms.analytics.e, its
 * uncaught exception reporter. Not the real SDK.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an uncaught exception as a fatal exception hit, then passes it on to the handler that was
 * in place before (if any).
 */
public final class e implements Thread.UncaughtExceptionHandler {
    private final o tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public e(o tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override public void uncaughtException(Thread thread, Throwable ex) {
        try {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("&t", "exception");
            hit.put("&exd", ex.getClass().getName() + " in thread " + thread.getName());
            hit.put("&exf", "1");
            tracker.a(hit);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }
    }
}
