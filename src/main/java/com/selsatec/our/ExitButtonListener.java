package com.selsatec.our;

import android.app.Activity;
import android.view.View;

/**
 * The yes button of the quit promotion finishes the game's activity.
 */
final class ExitButtonListener implements View.OnClickListener {
	final Full owner;

	ExitButtonListener(Full owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// The pager is released first; if the weakly held activity is already gone, nothing is
		// finished.
		owner.release();
		Activity activity = owner.activityRef.get();
		if (activity != null) {
			activity.finish();
		}
	}
}
