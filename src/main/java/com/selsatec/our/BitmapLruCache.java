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
    // A bitmap that leaves the cache is not recycled, since a row may still show it; the garbage
    // collector frees it once no view holds it.
}
