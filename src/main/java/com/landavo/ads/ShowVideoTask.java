package com.landavo.ads;

public final class ShowVideoTask implements Runnable {

    final AdManager manager;
    final int position;

    public ShowVideoTask(AdManager adManager, int pos) {
        this.manager = adManager;
        this.position = pos;
    }

    @Override
    public final void run() {
        // Builds a string that is discarded. The real work is showing the first ready video with
        // this type.
        new StringBuilder("AdMaster#show video ").append(this.position);
        this.manager.videos.showVideo(this.position);
    }
}
