/*
 * Opens the app of a tapped more-games list row and logs a "click" event for it; a row maps to an
 * app id through list and to its AppInfo through apps.
 */
package com.selsatec.our;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.landavo.AppInfo;
import com.landavo.analytics.Analytics;
import com.landavo.app.AppCore;

import java.util.ArrayList;

final class MoreGameItemClickListener implements AdapterView.OnItemClickListener {
	final MoreGameActivity activity;
	final ArrayList<Integer> list;
	final SparseArray<AppInfo> apps;
	
	MoreGameItemClickListener(MoreGameActivity activity, ArrayList<Integer> list, SparseArray<AppInfo> sparseArray) {
		this.activity = activity;
		this.list = list;
		this.apps = sparseArray;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// positions are offset by one for the list header, which is no game of the list
		if (pos < 1) {
			return;
		}
		// Example: pos 1 is the first game row and reads list index 0; pos 5 reads index 4.
		Integer appId = this.list.get(pos-1);
		AppInfo app = apps.get(appId);
		
		AppCore.openLink(app.getLink(), "moreGame");

		Analytics.getInstance().track("moreGame", "click", app.appId + app.name, 1);
	}
}
