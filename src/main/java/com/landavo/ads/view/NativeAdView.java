package com.landavo.ads.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;
import com.selsatec.client.R;

import java.util.Random;

/**
 * A native ad laid out from a layout whose views carry the tags icon, banner, subtitle and
 * rating; the item hears clicks on the whole view until release().
 */
public final class NativeAdView extends FrameLayout {
	/**
	 * One Random shared by every view.
	 */
	private static final Random random = new Random();

	AdItem item;

	private NativeAdView(Context context) {
		super(context);
	}

	/** A randomized slot gives each view one of two backgrounds. */
	public static NativeAdView create(Context context, int layout, boolean randomized, AdItem item, AdConfig clickConfig) {
		NativeAdView view = new NativeAdView(context);
		// Attached to the root so findViewWithTag below searches the inflated views; a tag with no
		// view is simply skipped.
		LayoutInflater.from(context).inflate(layout, view, true);
		view.item = item;
		ImageView icon = (ImageView) view.findViewWithTag("icon");
		if (icon != null) {
			item.loadIcon(icon);
		}
		ImageView banner = (ImageView) view.findViewWithTag("banner");
		if (banner != null) {
			item.loadBanner(banner);
		}
		TextView subtitle = (TextView) view.findViewWithTag("subtitle");
		if (subtitle != null) {
			subtitle.setText(item.getSubtitle());
		}
		TextView rating = (TextView) view.findViewWithTag("rating");
		if (rating != null) {
			rating.setText(item.getRating());
		}
		if (randomized) {
			view.setBackgroundResource(random.nextBoolean() ? R.drawable.native_ad_green_dark : R.drawable.native_ad_green_light);
		}
		// Registered last, after every field is filled; release() must follow once the view is
		// dropped.
		item.registerView(view, clickConfig);
		return view;
	}

	public final void release() {
		item.unregisterView();
	}
}
