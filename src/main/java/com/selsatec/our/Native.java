/*
 * Serves the app's own promoted apps as native ads for a slot. load resets the cursor and
 * refreshes count from countOf(2). getAdData takes the next id from idsByType.get(2) and wraps its
 * AppInfo in an AppAdItem. isReady is true while the cursor is below the cached count.
 */
package com.selsatec.our;

import android.content.Context;
import android.view.View;

import com.landavo.AdCore;
import com.landavo.AppInfo;
import com.landavo.NativeConfig;
import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;
import com.landavo.ads.NativeAd;
import com.landavo.ads.view.NativeAdView;
import com.landavo.app.AppCore;

public class Native implements NativeAd {
	private String slotKey;
	private int count;
	private String adSource;
	private int index;

	@Override
	public void init(Context context, String slotKey, String slotType, NativeConfig nativeConfig) {
		index = 0;

		this.slotKey = slotKey;
		this.adSource = slotType;
	}

	@Override
	public AdItem getAdData() {
		AdCore core = AdCore.getInstance();

		// index starts at 0 on init and load. After load with a count of 3, three calls return the
		// first three ids and isReady then turns false.
		int appId = core.idsByType.get(2).get(index);
		AppInfo appInfo = core.apps.get(appId);

		index++;

		return new AppAdItem(adSource, slotKey, appInfo);
	}

	@Override
	public int getAvailableCount() {
		// update count
		count = AdCore.getInstance().countOf(2);
		return count;
	}

	@Override
	public boolean isReady() {
		// count changes only in getAvailableCount and load, so before either has run it is 0 and
		// isReady is false.
		return index < count;
	}

	@Override
	public void load() {
		index = 0;
		getAvailableCount();
	}

	@Override
	public View createView(int layout, boolean randomized, AdItem adItem, AdConfig clickListener) {
		return NativeAdView.create(AppCore.getInstance().appContext, layout, randomized, adItem, clickListener);
	}

	@Override
	public void release(View contentView) {
		if (contentView instanceof NativeAdView) {
			((NativeAdView) contentView).release();
		}
	}
}
