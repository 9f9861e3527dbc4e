/*
 * Stand-in for the Google Analytics SDK's obfuscated class com.google.android.gms.analytics.h, the
 * activity lifecycle callbacks behind automatic activity tracking. Not the real SDK.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Tells each activity tracker of the analytics instance (its set b) that an activity started.
 */
public final class h implements Application.ActivityLifecycleCallbacks {
    private final f analytics;

    public h(f analytics) {
        this.analytics = analytics;
    }

    @Override public void onActivityStarted(Activity activity) {
        ArrayList<q> trackers;
        synchronized (analytics.b) {
            trackers = new ArrayList<q>(analytics.b);
        }
        for (q tracker : trackers) {
            tracker.a(activity);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override public void onActivityResumed(Activity activity) {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
}
