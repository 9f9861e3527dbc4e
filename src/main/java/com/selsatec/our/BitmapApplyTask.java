/*
 * Main-thread half of ImageLoadTask: it puts the cached bitmap on the view unless the view was
 * rebound to another url meanwhile.
 */
package com.selsatec.our;

final class BitmapApplyTask implements Runnable {
	final ImageLoadTask task;
	
	BitmapApplyTask(ImageLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		if (task.url.equals(task.imageView.getTag())) {
			task.imageView.setImageBitmap(task.cache.bitmapCache.get(task.url));
		}
	}
}
