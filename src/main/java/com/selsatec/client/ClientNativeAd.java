package com.selsatec.client;

import com.landavo.ads.AdItem;

/**
 * A native ad as the game hears of it.
 */
public class ClientNativeAd {
    /**
     * Told which ad was clicked.
     */
    public interface NativeAdClickListener {
        void onNativeAdClicked(ClientNativeAd ad);
    }

    /** Hears how far a native ad scroll view is dragged from its first page (0 to 1). */
    public interface NativeAdScrollListener {
        void onNativeAdScrolled(float offset);
    }

    /**
     * The network's item that this wraps; it is fixed at construction.
     */
    final AdItem item;

    public ClientNativeAd(AdItem item) {
        this.item = item;
    }
}
