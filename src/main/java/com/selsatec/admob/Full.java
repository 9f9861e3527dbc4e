/*
 * Wraps an InterstitialAd behind the FullAd interface. init stores the application context and
 * unit key, then starts a load. show calls the ad's a method and at once builds and loads a fresh
 * ad. isReady returns true only when interstitialAd.a.a() holds, and requests a new load when
 * neither of the two state checks passes. The tag arguments are not used.
 */
package com.selsatec.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.landavo.ads.FullAd;

public class Full implements FullAd {
    Context context;
    String adUnitId;
    InterstitialAd interstitialAd;

    @Override public void init(Activity activity, String key) {
        context = activity.getApplicationContext();
        adUnitId = key;
        loadAd();
    }

    private void loadAd() {
        // Keys of ten characters or fewer skip the load, leaving interstitialAd as it was.
        if (adUnitId != null && adUnitId.length() > 10) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.setAdListener(new FullAdListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void release() {
    }

    @Override public void onResume(Activity activity) {
    }

    @Override public void show(String tag) {
        interstitialAd.a();
        loadAd(); // load the next ad
    }

    @Override public boolean isReady(String tag) {
        boolean show = false;
        if (interstitialAd != null) {
            if (interstitialAd.a.a())
                show = true;
            else if (!interstitialAd.a.b())
                interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return show;
    }
}
