/*
 * Keeps one interstitial object of type j, recreated by loadAd in init and after every show. When
 * flag b is false, show hands error value c.e to the object's listener. Otherwise it calls a.c(),
 * sets c and clears b. isReady returns b and, while b is false, calls b() again.
 */
package com.selsatec.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.j;
import com.landavo.ads.FullAd;

public class Full implements FullAd {
	Context context;
	String placementId;
	j interstitialAd;

	@Override
	public void init(Activity activity, String placementId) {
		this.context = activity.getApplicationContext();
		this.placementId = placementId;
		loadAd();
	}

	@Override
	public void onResume(Activity activity) {
	}

	private void loadAd() {
		// Nothing is created when the id is null or five characters or shorter, so interstitialAd
		// keeps its previous value.
		if (placementId != null && placementId.length() > 5) {
			interstitialAd = new j(context, placementId);
			interstitialAd.d = new FullAdListener(this);
			interstitialAd.b();
		}
	}

	@Override
	public void show(String placementId) {
		j ad = interstitialAd;
		if (!ad.b) {
			if (ad.d != null) {
				ad.d.a(com.facebook.ads.c.e);
			}
		} else {
			ad.a.c();
			ad.c = true;
			ad.b = false;
		}
		// A fresh object replaces the current one after every show, on either branch.
		loadAd();
	}

	@Override
	public boolean isReady(String placementId) {
		if (interstitialAd != null) {
			if (interstitialAd.b) {
				return true;
			} else {
				try {
					interstitialAd.b();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	public void destroy() {
		if (interstitialAd != null) {
			interstitialAd.a();
			interstitialAd = null;
		}
	}
}
