/*
 * Forwards a click to the activity's onBackPressed, so the on-screen back button acts like the
 * system back key.
 */
package com.selsatec.our;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final MoreGameActivity activity;
	
	BackClickListener(MoreGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
