/*
 * Tracks the ad pager's scrolling: while page 0 is partly on screen it passes the scroll fraction
 * to the pager's view config, and once scrolling goes beyond page 1 it cancels the pending hide
 * task.
 */
package com.landavo.ads.view;

import android.support.v4.view.ViewPager;

import com.landavo.app.AppCore;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final AdPagerView pagerView;

	PageChangeListener(AdPagerView pagerView) {
		this.pagerView = pagerView;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (position == 0) {
			pagerView.viewConfig.onPageOffset(positionOffset);
		} else if (position > 1) {			
			AppCore.cancel(pagerView.hideTask);
		}
		
	}

	@Override
	public final void onPageSelected(int position) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}
}
