/*
 * Exposes the text and images of a single Facebook ad, or of none, reading them from the ad's
 * fields at each call. Clicks do not go through the ad: registerView sets a plain click listener
 * on the given view that hands this item to the AdConfig, and unregisterView removes it, so an
 * item holds at most one view at a time.
 */
package com.selsatec.facebook;

import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.r;
import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;

/**
 * One Facebook native ad of a slot. The ad may be null (none had loaded): then there is no data
 * and no image, but a registered view still reports its clicks.
 */
final class NativeAdImpl implements AdItem {
    final String key;
    final String slotKey;
    /**
     * May be null, so every getter that reads it checks first.
     */
    final r ad;
    /**
     * The view that now carries this item's click listener, or null.
     */
    View view;

    NativeAdImpl(String key, String slotKey, r ad) {
        this.key = key;
        this.slotKey = slotKey;
        this.ad = ad;
    }

    @Override public String getKey() {
        return key;
    }

    @Override public String getTitle() {
        return ad == null ? null : ad.title;
    }

    @Override public String getDescription() {
        return ad == null ? null : ad.body;
    }

    /** Facebook ads name no app, package or link. */
    @Override public String getAppId() {
        return null;
    }

    @Override public String getPackageName() {
        return null;
    }

    @Override public String getUrl() {
        return null;
    }

    @Override public String getSubtitle() {
        return ad == null ? null : ad.subtitle;
    }

    @Override public String getRating() {
        // String.valueOf always gives text, so any present ad yields a non-null rating.
        return ad == null ? null : String.valueOf(ad.rating);
    }

    @Override public void loadIcon(ImageView view) {
        if (ad != null && ad.icon != null) {
            view.setImageBitmap(ad.icon);
        }
    }

    @Override public void loadBanner(ImageView view) {
        if (ad != null && ad.image != null) {
            view.setImageBitmap(ad.image);
        }
    }

    @Override public void registerView(View view, final AdConfig listener) {
        // Clears any earlier view first, so moving the item leaves the old view without this
        // listener.
        unregisterView();
        this.view = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(NativeAdImpl.this);
                }
            }
        });
    }

    @Override public void unregisterView() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }
}
