/*
 * A Runnable that refreshes the manager's banners when run, so the refresh can be posted or
 * scheduled.
 */
package com.landavo.ads;

public final class BannerRefreshTask implements Runnable {

    final AdManager manager;

    public BannerRefreshTask(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void run() {
        this.manager.banners.refresh();
    }
}
