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
        // Builds a string that is discarded. The real work is showing the full-screen ad for this
        // tag.
        new StringBuilder("AdMaster#show full ").append(this.tag);
        this.manager.fullAds.showAd(this.tag);
    }
}
