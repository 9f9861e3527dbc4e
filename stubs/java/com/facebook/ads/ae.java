/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated class com.facebook.ads.ae, the
 * callback that hands a native ads loader's results to its manager. Not the real SDK.
 */
package com.facebook.ads;

import android.graphics.Bitmap;

import java.util.EnumSet;
import java.util.List;

/**
 * Fetches the media kinds asked for into each loaded ad, then makes the ads the manager's, with
 * its cursor back at the first; errors go to the manager's listener.
 */
public final class ae {
    private final ad manager;
    private final EnumSet<v> media;

    public ae(ad manager, EnumSet<v> media) {
        this.manager = manager;
        this.media = media;
    }

    public void a(List<r> ads) {
        for (r ad : ads) {
            if (media.contains(v.ICON)) {
                ad.icon = picture(ad, 64, 64);
            }
            if (media.contains(v.IMAGE)) {
                ad.image = picture(ad, 320, 168);
            }
        }
        manager.e = ads;
        manager.f = 0;
    }

    public void a(c error) {
        if (manager.g != null) {
            manager.g.a(error);
        }
    }

    /** A plain picture in a colour of the ad's own. */
    private static Bitmap picture(r ad, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | ad.title.hashCode());
        return bitmap;
    }
}
