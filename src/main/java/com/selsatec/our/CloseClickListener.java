package com.selsatec.our;

import android.app.AlertDialog;
import android.view.View;

/**
 * The close button dismisses the promotion dialog and releases its pager.
 */
final class CloseClickListener implements View.OnClickListener {
	final Full owner;
	final AlertDialog dialog;

	CloseClickListener(Full owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// dismiss does not fire the cancel listener, so the pager has to be released here as well.
		dialog.dismiss();
		owner.release();
	}
}
