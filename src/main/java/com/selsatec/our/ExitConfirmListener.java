package com.selsatec.our;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The exit button of the plain quit confirm finishes the game's activity.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final Full owner;

	ExitConfirmListener(Full owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// activityRef is weak: if the activity was already collected, the click finishes nothing.
		Activity activity = owner.activityRef.get();
		if (activity != null) {
			activity.finish();
		}
	}
}
