/*
 * Opens the tapped cover's app link under the adapter's placement and logs a click whose action is
 * "click_cover" followed by that placement.
 */
package com.selsatec.our;

import android.view.View;

import com.landavo.AppInfo;
import com.landavo.analytics.Analytics;
import com.landavo.app.AppCore;

/** clickable listener for the cover banner **/
final class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	final AppInfo app;
	
	BannerClickListener(BannerPagerAdapter adapter, AppInfo app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public final void onClick(View view) {
		AppCore.openLink(app.getLink(), adapter.placement);
		
		// The label joins appId and name into one string.
		Analytics.getInstance().track("cross", "click_cover" + adapter.placement, app.appId + app.name, 1);
	}
}
