/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.ad, its
 * native ads manager. Not the real SDK.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.a.aa;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds up to d loaded native ads of one placement. Its callers build the loader h (see aa) and
 * its callback (see ae) themselves; e and the cursor f are the loaded ads and the next to hand out.
 */
public final class ad {
    /** How long a set of loaded ads lasts before the loader fetches a fresh set, in ms. */
    public static final long a = 30 * 60 * 1000L;

    public final Context b;
    public final String c;
    public final int d;
    public List<r> e = new ArrayList<r>();
    public int f;
    public ag g;
    public aa h;
    /** When set, loaded ads are never refreshed. */
    public boolean i;

    public ad(Context context, String placementId, int count) {
        this.b = context;
        this.c = placementId;
        this.d = count;
    }

    /** How many ads are loaded. */
    public int a() {
        return e.size();
    }
}
