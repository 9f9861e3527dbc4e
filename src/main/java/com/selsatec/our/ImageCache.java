package com.selsatec.our;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.landavo.executor.TaskExecutor;

/**
 * loads and caches the images of list items
 **/
public final class ImageCache {
	/**
	 * task executor for loading images of list items
	 **/
	TaskExecutor executor;
	/** a LruCache to store loaded images **/
	LruCache<String, Bitmap> bitmapCache;

	public ImageCache() {
		// A single worker means images are decoded one at a time, in submission order.
		executor = new TaskExecutor(1);
		// Bitmaps leaving the cache are not recycled, so views may keep showing them.
		bitmapCache = new BitmapLruCache(this);
	}
}
