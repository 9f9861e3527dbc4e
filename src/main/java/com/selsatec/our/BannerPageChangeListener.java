package com.selsatec.our;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.landavo.AdCore;
import com.landavo.AppInfo;
import com.landavo.app.FileStore;
import com.landavo.view.PagerIndicator;

/**
 * listener for PageChangeMethod of banner
 **/
final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * The owner supplies selectedIds, which maps pager positions to app ids.
	 */
	final Full owner;
	/** pager indicator **/
	final PagerIndicator indicator;
	/** image view showing the selected app **/
	final ImageView iconView;
	
	/** constructor arg in order of indicator, icon **/
	BannerPageChangeListener(Full owner, PagerIndicator indicator, ImageView iconView) {
		this.owner = owner;
		this.indicator = indicator;
		this.iconView = iconView;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public final void onPageSelected(int pos) {
		// change indicator and icon
		indicator.setSelection(pos);
		// Layouts without an icon view only update the indicator.
		if (iconView != null) {
			// The page position indexes selectedIds, and the app for that id must exist, because
			// bannerUrl is read from it.
			AppInfo app = AdCore.getInstance().apps.get(owner.selectedIds.get(pos));
			// select and update the app's banner
			iconView.setImageURI(Uri.parse(FileStore.getInstance().getFileUrl(app.bannerUrl)));
		}
	}


}
