/*
 * A Runnable that shows a video with the stored reward value when run, so the call can be
 * deferred.
 */
package com.landavo.ads;

public final class ShowVideoTask implements Runnable {

    final AdManager manager;
    final int reward;

    public ShowVideoTask(AdManager adManager, int reward) {
        this.manager = adManager;
        this.reward = reward;
    }

    @Override
    public final void run() {
        this.manager.videos.showVideo(this.reward);
    }
}
