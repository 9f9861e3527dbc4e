package com.selsatec.our;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a list row's child views, found by their tags, so rows can be reused without searching
 * again.
 */
final class ListViewHolder {
	/** background showed behind detail of current app **/
	View background;
	/** app icon image **/
	ImageView icon;
	/** app title **/
	TextView title;
	/** app detail **/
	TextView desc;
	/** for display current app's image **/
	ImageCache cache;
	
	public 	ListViewHolder(View view, ImageCache cache) {
		background = view.findViewWithTag("bg");
		icon = (ImageView) view.findViewWithTag("icon");
		title = (TextView) view.findViewWithTag("title");
		desc = (TextView) view.findViewWithTag("desc");
		
		// The holder is stored as the row's tag so getView can recover it from a recycled view.
		view.setTag(this);
		this.cache = cache;
	}
}
