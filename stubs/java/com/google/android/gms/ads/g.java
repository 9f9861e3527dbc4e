/*
 * Stand-in for the Google Mobile Ads SDK's obfuscated class com.google.android.gms.ads.g, its
 * banner-style view ad. Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The view ad the wrappers create; all its behaviour is in {@link k}.
 */
public class g extends k {
    public g(Context context) {
        super(context);
    }
}
