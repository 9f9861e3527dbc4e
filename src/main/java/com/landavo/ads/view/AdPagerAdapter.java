/*
 * Feeds a pager from a fixed list of native ads. The slot builds each page's view on demand with
 * the pager's click config, and the view is given back to the slot when the pager drops it. The
 * page object is the view itself.
 */
package com.landavo.ads.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.landavo.ads.AdItem;
import com.landavo.ads.AdSlot;

import java.util.ArrayList;

/**
 * One page a native ad, each built and released by the slot whose network made it.
 */
final class AdPagerAdapter extends PagerAdapter {
	final AdPagerView pagerView;
	final ArrayList<AdItem> items;
	final AdSlot slot;
	final int childLayout;

	AdPagerAdapter(AdPagerView pagerView, ArrayList<AdItem> items, AdSlot slot, int childLayout) {
		this.pagerView = pagerView;
		this.items = items;
		this.slot = slot;
		this.childLayout = childLayout;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		// The key returned by instantiateItem is the view itself, so an identity check suffices.
		return view == obj;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int pos) {
		View view = slot.createView(items.get(pos), childLayout, pagerView.clickConfig);
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int pos, Object obj) {
		container.removeView((View) obj);
		// The view is detached from the container first, then the slot releases it.
		slot.releaseView((View) obj);
	}
}
