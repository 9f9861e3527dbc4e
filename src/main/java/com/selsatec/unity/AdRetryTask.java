package com.selsatec.unity;

import com.unity3d.ads.android.UnityAds;

/**
 * The background check Video.isReady starts while no ad can show: it waits, for at most
 * MAX_WAIT_MILLIS, until one can, then clears the video's retryScheduled so a later isReady may
 * start another check.
 */
final class AdRetryTask implements Runnable {
    static final long STEP_MILLIS = 500, MAX_WAIT_MILLIS = 30000;

    final Video video;

    AdRetryTask(Video video) {
        this.video = video;
    }

    @Override public void run() {
        try {
            // This means at most 60 sleeps of 500 ms. canShow is checked before each sleep, so a
            // ready ad ends the wait at once.
            for (long waited = 0; waited < MAX_WAIT_MILLIS && !UnityAds.canShow(); waited += STEP_MILLIS) {
                Thread.sleep(STEP_MILLIS);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the thread's owner still sees the interrupt.
            Thread.currentThread().interrupt();
        } finally {
            // Cleared in finally so that after an interrupt or an exception, isReady can still
            // schedule another check.
            video.retryScheduled = false;
        }
    }
}
