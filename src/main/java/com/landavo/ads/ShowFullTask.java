/*
 * A Runnable posted by AdManager.showFullAd that shows the full-screen ad for the stored tag-list
 * key.
 */
package com.landavo.ads;

final class ShowFullTask implements Runnable {

    final AdManager manager;
    final String tag;

    ShowFullTask(AdManager adManager, String tag) {
        this.manager = adManager;
        this.tag = tag;
    }

    @Override
    public final void run() {
        this.manager.fullAds.showAd(this.tag);
    }
}
