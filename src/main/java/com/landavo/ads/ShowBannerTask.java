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
        // The builder is never used or logged, so this line has no effect.
        new StringBuilder("AdMaster#show banner ").append(this.position);
        this.manager.banners.show(this.position);
    }
}
