package com.landavo.ads;

import android.app.Activity;
import android.view.View;

/**
 * A banner network, loaded by reflection as com.selsatec.<type>.Banner; it tells the holder when it
 * has loaded.
 */
public interface BannerAd {
    void init(Activity activity, String key, BannerHolder holder);

    void onResume(Activity activity);

    boolean isLoaded();

    /**
     * BannerHolder detaches this view from any earlier parent before adding it, and polls isLoaded
     * on every refresh.
     */
    View getView();
}
