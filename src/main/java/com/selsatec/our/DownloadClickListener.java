/*
 * Opens the link of the app on the owner's current banner page and logs a "click_download" event
 * with the placement appended.
 */
package com.selsatec.our;

import android.view.View;

import com.landavo.AdCore;
import com.landavo.AppInfo;
import com.landavo.analytics.Analytics;
import com.landavo.app.AppCore;

final class DownloadClickListener implements View.OnClickListener {
	final Full owner;
	final String placement;
	
	DownloadClickListener(Full owner, String placement) {
		this.owner = owner;
		this.placement = placement;
	}
	
	@Override
	public final void onClick(View view) {
		// The pager's current index picks an app id from selectedIds, which is then looked up in
		// AdCore's app table.
		AppInfo app = AdCore.getInstance().apps.get(owner.selectedIds.get(owner.pager.getCurrentItem()));
		AppCore.openLink(app.getLink(), placement);
		
		Analytics.getInstance().track("cross", "click_download" + placement, app.appId + app.name, 1);
	}
}
