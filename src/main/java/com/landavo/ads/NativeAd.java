package com.landavo.ads;

import android.content.Context;
import android.view.View;

import com.landavo.NativeConfig;

public interface NativeAd {
    void init(Context context, String slotKey, String slotType, NativeConfig config);

    /**
     * Implementations are loaded by reflection as com.selsatec.<type>.Native and need a no-argument
     * constructor.
     */
    void load();

    boolean isReady();

    View createView(int layout, boolean randomized, AdItem item, AdConfig config);

    void release(View view);

    AdItem getAdData();

    int getAvailableCount();
}
