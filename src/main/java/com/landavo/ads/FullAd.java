package com.landavo.ads;

import android.app.Activity;

/**
 * A full-screen network, loaded by reflection as com.selsatec.<type>.Full.
 */
public interface FullAd {
    void init(Activity activity, String key);

    /**
     * Gets the resumed activity, which may differ from the one given to init.
     */
    void onResume(Activity activity);

    void show(String tag);

    boolean isReady(String tag);
}
