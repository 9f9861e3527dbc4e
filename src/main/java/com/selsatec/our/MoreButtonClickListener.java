/*
 * Opens the more-games screen and logs the click with the placement as the label, not appended to
 * the action as in the other listeners.
 */
package com.selsatec.our;

import android.view.View;

import com.landavo.analytics.Analytics;

final class MoreButtonClickListener implements View.OnClickListener {
	final Full owner;
	final String placement;
	
	MoreButtonClickListener(Full owner, String placement) {
		this.owner = owner;
		this.placement = placement;
	}
	
	@Override
	public final void onClick(View view) {
        MoreGameActivity.launch();

        Analytics.getInstance().track("cross", "click_more_button", placement, 1);
	}
}
