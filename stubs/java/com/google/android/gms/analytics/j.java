/*
 * Stand-in for the Google Analytics SDK's obfuscated class com.google.android.gms.analytics.j, its
 * event hit builder. Not the real SDK.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an event hit ("&t" event) of a category ("&ec") and action ("&ea"); a(key, value) sets
 * any other field, a() gives the hit.
 */
public final class j {
    private final Map<String, String> fields = new HashMap<String, String>();

    public j(String category, String action) {
        a("&t", "event");
        a("&ec", category);
        a("&ea", action);
    }

    public j a(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
