/*
 * Exposes a single view-based ad through the NativeAd interface. init builds one ad view and
 * starts loading it; NativeAdListener then sets adLoaded, which drives getAvailableCount. load
 * copies adLoaded into the one-shot pendingShow flag, which isReady consumes. createView returns
 * that same view and keeps the config so clicks can be reported, and release detaches a view and
 * clears that config.
 */
package com.selsatec.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.k;
import com.landavo.NativeConfig;
import com.landavo.app.AppCore;
import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;
import com.landavo.ads.NativeAd;

public class Native implements NativeAd {
    g adView;
    NativeAdItem adData;
    AdConfig listener;
    /**
     * pendingShow starts true, so the first isReady call succeeds even before any ad has loaded.
     */
    boolean adLoaded, pendingShow = true;

    @Override public AdItem getAdData() {
        return adData;
    }

    @Override public int getAvailableCount() {
        return adLoaded ? 1 : 0;
    }

    @Override public boolean isReady() {
        if (pendingShow) {
            pendingShow = false;
            return true;
        }
        return false;
    }

    @Override public void load() {
        pendingShow = adLoaded;
    }

    @Override public View createView(int layout, boolean randomized, AdItem item, AdConfig config) {
        listener = config;
        return adView;
    }

    @Override public void init(Context context, String slotKey, String slotType, NativeConfig adConfig) {
        // Unit ids of ten characters or fewer leave adView and adData null.
        if (adConfig.adUnitId != null && adConfig.adUnitId.length() > 10) { //unitId is ok
            adData = new NativeAdItem(slotType, slotKey);
            adView = new g(context);
            adView.setAdListener(new NativeAdListener(this));
            adView.setAdUnitId(adConfig.adUnitId);
            // scale the width by the rounded-up density
            float density = AppCore.getInstance().density, ratio = (float) Math.ceil(density) / density;
            adView.setAdSize(new AdSize((int)(adConfig.width * ratio), adConfig.height));
            adView.loadAd(new AdRequest.Builder().build()); //load
        }
    }

    @Override public void release(View adView) {
        if (adView instanceof k) {
            listener = null;
            //remove from parent
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
                adView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            }
        }
    }
}
