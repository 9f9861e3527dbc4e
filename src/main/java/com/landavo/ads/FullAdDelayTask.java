package com.landavo.ads;

/**
 * Five seconds after init, offers the "auto" placement to the house ad if no network has taken it.
 */
final class FullAdDelayTask implements Runnable {

    final FullAds fullAds;

    FullAdDelayTask(FullAds fullAds) {
        this.fullAds = fullAds;
    }

    @Override
    public final void run() {
        // Sends the event as if the house ad, named "our", were ready.
        fullAds.onAutoEvent(new HideListener("our"));
    }
}
