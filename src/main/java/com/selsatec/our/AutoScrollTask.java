/*
 * Advances the owner's banner pager one page, wrapping after the last, and reposts itself every
 * 5000 ms until the pager is null.
 */
package com.selsatec.our;

import com.landavo.app.AppCore;

/** advances the banner pager every five seconds **/
final class AutoScrollTask implements Runnable {
	final Full owner;
	
	AutoScrollTask(Full owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.pager != null) {
			int count = owner.pager.getAdapter().getCount();
			// Example: with 3 pages and page 2 showing, (2 + 1) % 3 = 0 goes back to page 0.
			int next = (owner.pager.getCurrentItem() + 1) % count;
			owner.pager.setCurrentItem(next, true);
			
			AppCore.getInstance().handler.postDelayed(this, 5000);
		}
	}
}
