/*
 * Keeps a Native's adLoaded flag in step with load outcomes, and on the a callback passes the
 * Native's item to the config stored by createView, if there is one.
 */
package com.selsatec.admob;

import com.google.android.gms.ads.AdListener;

final class NativeAdListener extends AdListener {
    final Native nativeAd;
    NativeAdListener(Native nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override public final void b() {
        nativeAd.adLoaded = true;
    }

    @Override public final void a() {
        if (nativeAd.listener != null) {
            nativeAd.listener.onClick(nativeAd.adData);
        }
    }

    @Override public final void onAdFailedToLoad(int errorCode) {
        nativeAd.adLoaded = false;
    }
}
