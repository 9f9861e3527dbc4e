package com.selsatec.our;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavo.AdCore;
import com.landavo.AppInfo;
import com.landavo.app.FileStore;

/**
 * adapter for the cover banner
 */
final class BannerPagerAdapter extends PagerAdapter {
	/** the selected apps **/
	final Full owner;
	/** placement type **/
	final String placement;
	
	BannerPagerAdapter(Full owner, String placement) {
		this.owner = owner;
		this.placement = placement;
	}

	@Override
	public final int getCount() {
		// the items in owner.selectedIds are app ids; at most three pages are shown
		return (owner.selectedIds.size() < 3) ? owner.selectedIds.size() : 3;
	}
	
	@Override
	public final boolean isViewFromObject(android.view.View view, Object obj) {
		// Each page's key object is the ImageView itself, returned from instantiateItem.
		return obj == view;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int pos) {
		// get the information of the selected app
		int appId = owner.selectedIds.get(pos);
		// This lookup must find the app; a missing id fails when the cover url is read below.
		AppInfo app = AdCore.getInstance().apps.get(appId);
		
		// clicking the cover opens the app's link
		ImageView view = new ImageView(container.getContext());
		// Each page gets its own listener bound to the app it shows.
		view.setOnClickListener(new BannerClickListener(this, app));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// show the app's cover image
		FileStore store = FileStore.getInstance();
		Uri url = Uri.parse(store.getFileUrl(app.coverUrl));
		view.setImageURI(url);
		
		container.addView(view);
		return view;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int pos, Object obj) {
		ImageView view = (ImageView) obj;
		
		// The cast assumes the image view holds a BitmapDrawable, as setImageURI on a decodable
		// file gives.
		BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
		if (drawable != null) {
			Bitmap bitmap = drawable.getBitmap();
			if (bitmap != null) {
				// The bitmap is recycled because this page's view is discarded right after.
				bitmap.recycle();	
			    System.gc();
			}
		}
		
		// The page view must be removed here, because the pager expects destroyItem to remove what
		// instantiateItem added.
		container.removeView(view);
	}
}
