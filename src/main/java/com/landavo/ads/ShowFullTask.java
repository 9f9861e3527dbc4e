package com.landavo.ads;

final class ShowFullTask implements Runnable {

    final AdManager manager;
    final String tag;

    ShowFullTask(AdManager adManager, String t) {
        this.manager = adManager;
        this.tag = t;
    }

    @Override
    public final void run() {
        this.manager.fullAds.showAd(this.tag);
    }
}
