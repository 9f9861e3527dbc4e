package com.selsatec.our;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.landavo.app.AppCore;
import com.landavo.app.FileStore;

/** load image and put into LruCache task of ImageCache **/
final class ImageLoadTask implements Runnable {
	final ImageCache cache;
	final String url;
	final ImageView imageView;
	
	/** task constructor arg in order of ImageCache object, image string, ImageView **/
	ImageLoadTask(ImageCache cache, String url, ImageView imageView) {
		this.cache = cache;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
    public final void run() {
		// The tag is checked before decoding to skip rows already reused for another url.
		if (url.equals(imageView.getTag())) {
			FileStore cm = FileStore.getInstance();
			Bitmap bitmap = cm.decodeBitmap(url);
			
			// The bitmap is cached before the apply task runs, because that task reads it back
			// from the cache by url.
			cache.bitmapCache.put(url, bitmap);
			// The view is updated through a posted task, never directly from this worker thread.
			AppCore.post(new BitmapApplyTask(this));
		}
	}
}
