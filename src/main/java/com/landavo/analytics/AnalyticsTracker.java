/*
 * Analytics backend that is initialized with a context, key and channel and then receives events.
 */
package com.landavo.analytics;

import android.content.Context;

public interface AnalyticsTracker {
    void init(Context context, String key, String channel);

    void track(String category, String action, String label, long value);
}
