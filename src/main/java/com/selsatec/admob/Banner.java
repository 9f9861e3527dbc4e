/*
 * Creates one fixed 320 by 50 banner view at init and starts its request at once, so a result can
 * arrive any time after init returns; until then isLoaded stays false.
 */
package com.selsatec.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.g;
import com.landavo.ads.BannerAd;
import com.landavo.ads.BannerHolder;

/**
 * A 320x50 AdMob banner; BannerAdListener marks it loaded and tells the holder.
 */
public class Banner implements BannerAd {
    g adView;
    /**
     * No method here sets this; AdsTest also clears it by reflection to force a refresh.
     */
    boolean loaded;

    @Override public void init(Activity activity, String key, BannerHolder holder) {
        adView = new g(activity);
        // The listener is attached before the unit id is set and the load starts, so no result can
        // come in unheard.
        adView.setAdListener(new BannerAdListener(this, holder));
        adView.setAdUnitId(key);
        adView.setAdSize(new AdSize(320, 50));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override public void onResume(Activity activity) {
    }

    @Override public boolean isLoaded() {
        return loaded;
    }

    @Override public View getView() {
        return adView;
    }
}
