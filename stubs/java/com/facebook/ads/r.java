/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.r, one
 * native ad. Not the real SDK.
 */
package com.facebook.ads;

import android.graphics.Bitmap;

/**
 * A native ad's content; icon and image stay null unless their media was fetched (see ae).
 */
public final class r {
    public final String title, body, subtitle;
    public final float rating;
    public Bitmap icon, image;

    public r(String title, String body, String subtitle, float rating) {
        this.title = title;
        this.body = body;
        this.subtitle = subtitle;
        this.rating = rating;
    }

    /** Another ad with the same content. */
    public r(r ad) {
        this(ad.title, ad.body, ad.subtitle, ad.rating);
        icon = ad.icon;
        image = ad.image;
    }
}
