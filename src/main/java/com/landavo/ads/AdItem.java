package com.landavo.ads;

import android.view.View;
import android.widget.ImageView;

/**
 * One native ad; getKey() names the network that made it, which is also its slot's map key.
 */
public interface AdItem {
    /**
     * Must equal the slot's map key for the network that made this item.
     */
    String getKey();

    String getTitle();

    String getDescription();

    String getAppId();

    String getPackageName();

    String getUrl();

    String getSubtitle();

    String getRating();

    void loadIcon(ImageView view);

    void loadBanner(ImageView view);

    /**
     * Paired with unregisterView, which NativeAdView.release calls.
     */
    void registerView(View view, AdConfig listener);

    void unregisterView();
}
