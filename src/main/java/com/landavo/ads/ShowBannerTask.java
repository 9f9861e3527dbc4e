/*
 * A Runnable that shows the manager's banners at the stored position when run, so the call can be
 * deferred.
 */
package com.landavo.ads;

public final class ShowBannerTask implements Runnable {

    final AdManager manager;
    final int position;

    public ShowBannerTask(AdManager adManager, int pos) {
        this.manager = adManager;
        this.position = pos;
    }

    @Override
    public final void run() {
        this.manager.banners.show(this.position);
    }
}
