/*
 * Runnable that closes the given AdManager's banners when run, so the close can be posted to a
 * thread or handler.
 */
package com.landavo.ads;

public final class CloseBannerTask implements Runnable {

    final AdManager manager;

    public CloseBannerTask(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void run() {
        this.manager.banners.close();
    }
}
