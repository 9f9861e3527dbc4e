/*
 * Builds the more-games list rows from a list of app ids and an id-to-AppInfo table, storing a
 * ListViewHolder in each new row view and reusing it when the view is recycled. Each row's image
 * is bound by url. A cache hit shows at once. Otherwise an ImageLoadTask decodes the image on the
 * cache's executor, and BitmapApplyTask sets it only while the view still carries that url.
 * Adapter positions start at 0, without the header offset that MoreGameItemClickListener removes.
 */
package com.selsatec.our;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.landavo.AppInfo;

import java.util.ArrayList;

final class MoreGameListAdapter extends BaseAdapter {
    final MoreGameActivity activity;
    final ArrayList<Integer> list;
    final SparseArray<AppInfo> apps;

    MoreGameListAdapter(MoreGameActivity activity, ArrayList<Integer> list, SparseArray<AppInfo> sparseArray) {
        this.activity = activity;
        this.list = list;
        this.apps = sparseArray;
    }
    
    public final int getCount() {
        return list.size();
    }
    
    public final Object getItem(int pos) {
        // getItem returns the position, not the AppInfo.
        return pos;
    }
    
    public final long getItemId(int pos) {
        return pos;
    }

    public final View getView(int pos, View view, ViewGroup parent) {
        ListViewHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.selsatec_list_item, parent, false);
            holder = new ListViewHolder(view, this.activity.imageCache);
        } else {
            holder = (ListViewHolder) view.getTag();
        }
        AppInfo item = apps.get(list.get(pos));
        
        // Rows alternate backgrounds: positions 0, 2 and 4 get banner1, and 1 and 3 get banner2.
        if (pos%2 == 0) {
            holder.background.setBackgroundResource(R.drawable.selsatec_list_banner1);
        } else {
            holder.background.setBackgroundResource(R.drawable.selsatec_list_banner2);
        }
        holder.title.setText(item.name);
        holder.desc.setText(item.subtitle);
        
        ImageCache cache = holder.cache;
        String url = item.bannerUrl;
        ImageView icon = holder.icon;
        // The tag is set before any load, so tasks still pending for an earlier url on this
        // recycled view see the mismatch and skip.
        icon.setTag(url);
        Bitmap bitmap = cache.bitmapCache.get(url);
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        } else {
            // Clearing first keeps a recycled row from showing the previous app's image while the
            // new one loads.
            icon.setImageDrawable(null);
            cache.executor.execute(new ImageLoadTask(cache, url, icon));
        }
        
        return view;
    }
}
