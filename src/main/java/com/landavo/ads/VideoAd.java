package com.landavo.ads;

import android.app.Activity;

import com.landavo.AdConfig;

/**
 * A reward video network, loaded by reflection as com.selsatec.<type>.Video; show(n) pays n to
 * the config's onReceiveReward.
 */
public interface VideoAd {
    void init(Activity activity, String key, AdConfig callback);

    /**
     * The reward amount is chosen on each show, not fixed at init.
     */
    void show(int reward);

    boolean isReady();

    void resume(Activity activity);
}
