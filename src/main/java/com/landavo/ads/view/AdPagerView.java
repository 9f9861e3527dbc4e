package com.landavo.ads.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;
import com.landavo.ads.AdSlot;
import com.landavo.app.AppCore;

import java.util.ArrayList;

/**
 * Wraps a ViewPager inflated from a layout; instances come only from create(), since the
 * constructor is private.
 */
public final class AdPagerView extends FrameLayout {

	int mode;
	ViewPager pager;
	ViewConfig viewConfig;

	Runnable hideTask = new HideTask(this);

	AdConfig clickConfig;
	
	/**
	 * The layout must contain a ViewPager tagged "view_pager", or the pager setup below fails with
	 * a NullPointerException.
	 */
	public static AdPagerView create(Context context, AdSlot slot, int mode, int childLayout, int layoutResId, ArrayList<AdItem> items, AdConfig clickConfig, ViewConfig viewConfig) {
		AdPagerView pagerView = new AdPagerView(context);
		LayoutInflater.from(context).inflate(layoutResId, pagerView, true);
		pagerView.mode = mode;
		pagerView.clickConfig = clickConfig;		
		pagerView.pager = (ViewPager) pagerView.findViewWithTag("view_pager");
		// Lets pages draw into the pager's padding, so neighbouring pages can show at the edges.
		pagerView.pager.setClipToPadding(false);		
		pagerView.pager.setAdapter(new AdPagerAdapter(pagerView, items, slot, childLayout));	
		// Runs after the pager is assigned, because setViewConfig installs its page listener on
		// it.
		pagerView.setViewConfig(viewConfig);
		return pagerView;		
	}

	private AdPagerView(Context context) {
		super(context);
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Mode 1 starts on page 1, leaving page 0 to one side, and schedules hideTask after the
		// handler's fixed delay.
		switch (mode) {
		case 1:
			pager.setCurrentItem(1);			
			// Cancelling first keeps repeated attaches from queuing a second hideTask.
			AppCore.cancel(hideTask);			
			AppCore.postDelayed(hideTask);
			break;
		}
	}
	
	public final void setViewConfig(ViewConfig viewConfig) {
		// With a null listener no page listener is installed, so PageChangeListener never reads a
		// null viewConfig.
		if (viewConfig == null) {
			return;
		}
		this.viewConfig = viewConfig;
		pager.setOnPageChangeListener(new PageChangeListener(this));
	}
	
	@Override 
	protected final void onDetachedFromWindow() {		
		// Drops the listener and the pending hide, so neither reaches a detached view.
		pager.setOnPageChangeListener(null);
		AppCore.cancel(hideTask);
		removeAllViewsInLayout();
		super.onDetachedFromWindow();
	}
}
