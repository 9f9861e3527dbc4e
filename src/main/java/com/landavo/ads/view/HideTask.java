package com.landavo.ads.view;

import android.view.View;

/**
 * Hides a pager left alone on its second page.
 */
final class HideTask implements Runnable {
	final AdPagerView pagerView;

	HideTask(AdPagerView pagerView) {
		this.pagerView = pagerView;
	}

	@Override
	public final void run() {
		// GONE rather than INVISIBLE, so the pager gives up its layout space.
		pagerView.setVisibility(View.GONE);
	}
}
