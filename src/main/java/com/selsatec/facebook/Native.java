/*
 * Serves native ads for one slot from an object of type ad. init builds that object and its aa
 * manager from the NativeConfig, then calls a() on the manager. getAdData hands out entries of
 * list e in round-robin order. currentLoadCount counts getAdData calls since the last load.
 * isReady compares that count with nativeAd.a(), so the slot stays ready until as many items have
 * been taken as a() reports.
 */
package com.selsatec.facebook;

import android.content.Context;
import android.view.View;

import com.facebook.ads.a.aa;
import com.facebook.ads.a.t;
import com.facebook.ads.ad;
import com.facebook.ads.ae;
import com.facebook.ads.r;
import com.facebook.ads.v;
import com.landavo.NativeConfig;
import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;
import com.landavo.ads.NativeAd;
import com.landavo.ads.view.NativeAdView;
import com.landavo.app.AppCore;

import java.util.EnumSet;

public class Native implements NativeAd {
	String slotType;
	String slotKey;
	int currentLoadCount;
	private ad nativeAd;

	@Override
	public void init(Context context, String slotKey, String slotType, NativeConfig nativeConfig) {
		this.slotType = slotType;
		this.slotKey = slotKey;

		nativeAd = new ad(context, nativeConfig.adUnitId, nativeConfig.options);
		nativeAd.g = new NativeAdListener(this);
		EnumSet<v> set = v.e;
		t type = t.NATIVE_UNKNOWN;
		int requestedAdCount = nativeAd.d;
		nativeAd.h = new aa(nativeAd.b, nativeAd.c, type, ad.a, requestedAdCount);
		// When flag i is set, the new manager's b flag is cleared and its d callback is removed
		// from c before the manager is used.
		if (nativeAd.i) {
			aa adsManager = nativeAd.h;
			adsManager.b = false;
			adsManager.c.removeCallbacks(adsManager.d);
		}
		nativeAd.h.e_3 = new ae(nativeAd, set);
		nativeAd.h.a();
	}

	@Override
	public AdItem getAdData() {
		r ad;
		currentLoadCount++;
		// An empty list still yields a NativeAdImpl, carrying a null ad.
		if (nativeAd.e.size() == 0) {
			ad = null;
		} else {
			int position = nativeAd.f;
			nativeAd.f = position + 1;
			// Position f keeps growing across calls. With three ads, position 4 picks item 1;
			// because 4 is past the first round, that item is wrapped in a new r.
			ad = nativeAd.e.get(position % nativeAd.e.size());
			if (position >= nativeAd.e.size()) {
				ad = new r(ad);
			}
		}
		return new NativeAdImpl(slotType, slotKey, ad);
	}

	@Override
	public int getAvailableCount() {
		return nativeAd.a();
	}

	@Override
	public boolean isReady() {
		return currentLoadCount < nativeAd.a();
	}

	@Override
	public void load() {
		// Only the counter is reset; no new request is made here.
		currentLoadCount = 0;
	}

	@Override
	public View createView(int layout, boolean randomized, AdItem adItem, AdConfig adConfig) {
		return NativeAdView.create(AppCore.getInstance().appContext, layout, randomized, adItem, adConfig);
	}

	@Override
	public void release(View contentView) {
		if (contentView instanceof NativeAdView) {
			((NativeAdView) contentView).release();
		}
	}
}
