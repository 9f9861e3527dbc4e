package com.landavo;

import java.util.ArrayList;

/**
 * A native ad slot: the comma list of networks in turn order and each network's settings.
 */
public final class PlacementConfig {
    public String tags;
    /**
     * Decides whether each NativeAdView gets one of two random backgrounds.
     */
    public boolean randomized;
    /**
     * 1 when the config omits loadCount.
     */
    public int loadCount;
    public ArrayList<NativeConfig> nativeConfigs = new ArrayList<>();
}
