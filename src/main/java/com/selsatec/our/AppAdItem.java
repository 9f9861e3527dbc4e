/*
 * Adapts an AppInfo record to the AdItem interface, serving text from the constructor arguments
 * and images through FileStore. A caller binds a native ad view with registerView, which logs a
 * show event and installs a NativeAdClickListener, and later releases it with unregisterView. The
 * view is held only weakly between those two calls.
 */
package com.selsatec.our;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.landavo.AppInfo;
import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;
import com.landavo.analytics.Analytics;
import com.landavo.app.FileStore;

import java.lang.ref.WeakReference;

/** represent each item of NativeAd **/
public final class AppAdItem implements AdItem {
	/** app title **/
	String title;
	/** app description **/
	String description;
	/** app info **/
	AppInfo info;
	/** reference to the native view **/
	WeakReference<View> viewRef;
	
	public AppAdItem(String t, String d, AppInfo i) {
		title = t;
		description = d;
		info = i;
	}

	/** The network that made this item, given as its first constructor argument. */
	@Override
	public final String getKey() {
		// The key is the title, so two items with equal titles give equal keys.
		return title;
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final String getDescription() {
		return description;
	}

	@Override
	public final String getAppId() {
		return String.valueOf(info.appId);
	}	
	
	@Override
	public final String getPackageName() {
		return info.packageName;
	}

	@Override
	public final String getUrl() {
		return info.url;
	}

	@Override
	public final String getSubtitle() {
		return info.subtitle;
	}

	@Override
	public final void loadIcon(ImageView view) {
		// iconUrl is resolved by FileStore to a local URI, which the view decodes itself;
		// loadBanner does the same with bannerUrl.
		view.setImageURI(Uri.parse(FileStore.getInstance().getFileUrl(info.iconUrl)));
	}

	@Override
	public final void loadBanner(ImageView view) {
		view.setImageURI(Uri.parse(FileStore.getInstance().getFileUrl(info.bannerUrl)));
	}
	
	@Override
	public final String getRating() {
		return info.rating;
	}

	@Override
	public final void registerView(View view, AdConfig listener) {
		viewRef = new WeakReference<View>(view);
		// A show event is logged on every registration, so binding the same item again counts
		// again; the label joins appId and name, so 7 and "Run" give "7Run".
		Analytics.getInstance().track("native", "show", info.appId + info.name, 1);
		
		view.setOnClickListener(new NativeAdClickListener(this, listener));
	}

	@Override
	public final void unregisterView() {
		// If the view has already been collected, nothing is cleared and viewRef stays set.
		if (viewRef != null && viewRef.get() != null) {
			View view = viewRef.get();
			view.setOnClickListener(null);
			viewRef.clear();
			viewRef = null;
		}
	}
}
