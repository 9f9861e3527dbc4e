package com.selsatec.our;

import android.content.DialogInterface;

/**
 * Backing out of the promotion dialog releases its pager.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final Full owner;

	DialogCancelListener(Full owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// A back-key or outside-touch cancel skips the close button, so the pager is released
		// here.
		owner.release();
	}
}
