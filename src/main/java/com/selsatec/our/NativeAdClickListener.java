/*
 * Handles a click on a registered native ad view: it opens the app link under placement
 * "nativeAd", logs a "native" click event, then passes the item to the AdConfig listener if one
 * was given.
 */
package com.selsatec.our;

import android.view.View;

import com.landavo.ads.AdConfig;
import com.landavo.analytics.Analytics;
import com.landavo.app.AppCore;

/**
 * clickable linsteners for native ads element
 */
final class NativeAdClickListener implements View.OnClickListener {
	/** the Native app **/
	final AppAdItem nativeAd;
	final AdConfig listener;
	
	NativeAdClickListener(AppAdItem nativeAd, AdConfig listener) {
		this.nativeAd = nativeAd;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		AppCore.openLink(nativeAd.info.getLink(), "nativeAd");
	    Analytics.getInstance().track("native", "click", nativeAd.info.appId + nativeAd.info.name, 1);
	    // With no listener, only the link and the event happen.
	    if (listener != null) {
	    	listener.onClick(nativeAd);
	    }
	}
}
