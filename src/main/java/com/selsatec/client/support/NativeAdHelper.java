package com.selsatec.client.support;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.landavo.ads.AdManager;
import com.selsatec.client.ClientNativeAd;

import java.lang.ref.WeakReference;

public final class NativeAdHelper {
	public static WeakReference<Activity> currentActivity;

	/**
	 * The click and scroll listeners are wrapped in bridges before being handed to the ad manager.
	 * The level, mode and layouts are passed through unchanged.
	 */
	public static View createNativeAdView(String slot, int level, int mode, int childLayout, int pagerLayout, ClientNativeAd.NativeAdClickListener nativeAdClickListener, ClientNativeAd.NativeAdScrollListener nativeAdScrollListener) {
		return AdManager.buildNativeView(slot, level, mode, childLayout, pagerLayout, new NativeAdClickAdapter(nativeAdClickListener), new NativeAdScrollBridge(nativeAdScrollListener));
	}

	/**
	 * currentActivity must be set before this is called. The scroll view is found by the tag
	 * "native_scroll_" plus the slot on the decor view.
	 */
	public static void removeScrollView(String slot) {
		if (currentActivity.get() != null) {
			final FrameLayout layout = (FrameLayout) currentActivity.get().getWindow().getDecorView();
			final View view = layout.findViewWithTag("native_scroll_" + slot);
			if (view != null) {
				layout.removeView(view);
			}
		}
	}
}
