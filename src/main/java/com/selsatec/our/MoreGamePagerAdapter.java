/*
 * Supplies one clickable ImageView per AppInfo in list as the pages of the more-games header, each
 * showing its app's icon from FileStore. The ViewPager creates and destroys the pages. destroyItem
 * detaches the click listener and frees the bitmap of each page it drops.
 */
package com.selsatec.our;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavo.AppInfo;
import com.landavo.app.FileStore;

import java.util.ArrayList;

/**
 * adapter for the more-games banner
 */
final class MoreGamePagerAdapter extends PagerAdapter {
    final MoreGameActivity activity;
    /**
     * The header's apps, one a page.
     */
    final ArrayList<AppInfo> list;
    
    MoreGamePagerAdapter(MoreGameActivity activity, ArrayList<AppInfo> list) {
        this.activity = activity;
        this.list = list;
    }
    
    @Override
    public final int getCount() {
        return list.size();
    }
    
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == obj;
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        AppInfo app = list.get(position);
        ImageView item = new ImageView(container.getContext());
        item.setOnClickListener(new MoreGameBannerClickListener(this, app));
        FileStore store = FileStore.getInstance();
        // The icon is loaded from a path given by FileStore.getPath, not from getFileUrl as on the
        // banner screens.
        String path = store.getPath(app.iconUrl, true);
        item.setImageURI(Uri.parse(path));
        
        container.addView(item);
        return item;
    }
    	
	@Override
	public final void destroyItem(ViewGroup container, int postion, Object object) {
		ImageView iv = (ImageView) object;
		
        iv.setOnClickListener(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		// The drawable is detached before its bitmap is recycled, so the view never draws a
		// recycled bitmap.
		iv.setImageDrawable(null);
		if (drawable != null) {
			Bitmap bitmap = drawable.getBitmap();
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		
		container.removeView(iv);
	}
}
