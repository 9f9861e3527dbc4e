/*
 * Ad listener for a Banner: when the b callback fires, it sets the banner's loaded flag and then
 * passes the banner to the BannerHolder's onLoaded.
 */
package com.selsatec.admob;

import com.google.android.gms.ads.AdListener;
import com.landavo.ads.BannerHolder;

final class BannerAdListener extends AdListener {
    final Banner banner;
    final BannerHolder listener;
    BannerAdListener(Banner banner, BannerHolder listener) {
        this.banner = banner;
        this.listener = listener;
    }
    @Override public final void b() {
        banner.loaded = true;
        listener.onLoaded(banner);
    }
    @Override public final void onAdFailedToLoad(int errorCode) {
    }
}
