package com.selsatec.admob;

import android.view.View;
import android.widget.ImageView;

import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;

/**
 * The item of AdMob's view ad: the view shows and handles the ad itself, so there is no data to
 * give and no view to register.
 */
final class NativeAdItem implements AdItem {
    /** The network's slot type, which is its key in the slot. */
    final String slotType;
    final String slotKey;

    NativeAdItem(String slotType, String slotKey) {
        this.slotType = slotType;
        this.slotKey = slotKey;
    }

    @Override public String getKey() {
        // The key reported for this item is the slot type; slotKey stays internal.
        return slotType;
    }

    @Override public String getTitle() {
        // Every data getter returns null because the ad view draws its own content.
        return null;
    }

    @Override public String getDescription() {
        return null;
    }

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
        return null;
    }

    @Override public String getRating() {
        return null;
    }

    /**
     * No-op: the ad view draws its own images.
     */
    @Override public void loadIcon(ImageView view) {
    }

    @Override public void loadBanner(ImageView view) {
    }

    /**
     * Clicks are not wired here, so the listener is never called from this item.
     */
    @Override public void registerView(View view, AdConfig listener) {
    }

    @Override public void unregisterView() {
    }
}
