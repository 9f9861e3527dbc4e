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
        this.manager.videos.showVideo(this.position);
    }
}
