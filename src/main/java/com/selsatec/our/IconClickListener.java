/*
 * Opens the link of the app on the owner's current banner page and logs a "click_icon" event with
 * the placement appended.
 */
package com.selsatec.our;

import android.view.View;

import com.landavo.AdCore;
import com.landavo.AppInfo;
import com.landavo.analytics.Analytics;
import com.landavo.app.AppCore;

/** clickable listener for the app icon **/
final class IconClickListener implements View.OnClickListener {
	final Full owner;
	final String placement;
	
	IconClickListener(Full owner, String placement) {
		this.owner = owner;
		this.placement = placement;
	}

	@Override
	public final void onClick(View view) {
		AppInfo app = AdCore.getInstance().apps.get(owner.selectedIds.get(owner.pager.getCurrentItem()));
		// An id with no entry in the app table yields null, and the click is then ignored.
		if (app != null) {
			AppCore.openLink(app.getLink(), placement);
			
			Analytics.getInstance().track("cross", "click_icon" + placement, app.appId + app.name, 1);
		}
	}
}
