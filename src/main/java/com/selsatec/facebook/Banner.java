package com.selsatec.facebook;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.h;
import com.landavo.ads.BannerAd;
import com.landavo.ads.BannerHolder;

/**
 * A Facebook banner; BannerAdListener marks it loaded (or not, on an error) and tells the holder.
 */
public class Banner implements BannerAd {
    h adView;
    boolean loaded;

    @Override public void init(Activity activity, String key, BannerHolder holder) {
        adView = new h(activity, key);
        // The listener is assigned first, so it is in place for any callback from the call after
        // it.
        adView.d = new BannerAdListener(this, holder);
        adView.b();
    }

    @Override public void onResume(Activity activity) {
    }

    @Override public boolean isLoaded() {
        // Stays false after a load error.
        return loaded;
    }

    @Override public View getView() {
        // Null before init.
        return adView;
    }
}
