package com.selsatec.our;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap> {
    final ImageCache owner;
    
    BitmapLruCache(ImageCache owner) {
        // The default size counts entries, so at most 24 bitmaps are held.
        super(24);
        this.owner = owner;
    }

	@Override
    protected final void entryRemoved(boolean evicted, String key, Bitmap oldBitmap, Bitmap newBitmap) {
        // The old bitmap is recycled on eviction and on replacement alike, since entryRemoved
        // covers both.
        if (oldBitmap != null) {
        	oldBitmap.recycle();
        }
    }
}
