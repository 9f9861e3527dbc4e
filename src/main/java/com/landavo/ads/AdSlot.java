/*
 * Holds one native placement per key: the networks configured for it, the order they are tried in,
 * how many items to gather, and a rotation index used by AdManager. forKey supplies a slot, init
 * fills it, and it then hands out views from the network chosen by tag. Each view is marked so
 * releaseView can route it back.
 */
package com.landavo.ads;

import android.content.Context;
import android.view.View;

import com.landavo.NativeConfig;
import com.landavo.PlacementConfig;

import java.util.HashMap;

public final class AdSlot {

    private static HashMap<String, AdSlot> slots = new HashMap<>();

    private final String ownTag = "our";
    // Empty until init, so a slot that was never initialised has no ads rather than no map.
    HashMap<String, NativeAd> nativeAds = new HashMap<>();
    Context context;
    private boolean randomized;
    int loadCount;
    int rotateIndex;
    String[] tags;


    /**
     * Synchronized so that two threads asking for the same new key get one slot; the result is
     * never null.
     */
    public static synchronized AdSlot forKey(String key) {
        if (!slots.containsKey(key)) {
            AdSlot slot = new AdSlot();
            slots.put(key, slot);
            return slot;
        }
        return slots.get(key);
    }

    public final void init(Context context, String slotKey, PlacementConfig config) {
        // Replacing the map means a second init drops the networks from the previous config.
        nativeAds = new HashMap<>();
        this.context = context;
        try {
            // Tags are trimmed so a list like "a, b" matches the keys a and b. If any step here
            // throws, it is logged and the fields keep whatever was set before the failure.
            tags = config.tags.split(",");
            for (int i = 0; i < tags.length; i++) {
                tags[i] = tags[i].trim();
            }

            randomized = config.randomized;
            loadCount = config.loadCount;

            for (NativeConfig nativeConfig : config.nativeConfigs) {
                loadNativeAd(context, slotKey, nativeConfig.type, nativeConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The own network is loaded even when the config failed, and it is loaded last, so a
        // successful load replaces any configured entry with the same tag.
        loadNativeAd(context, slotKey, ownTag, null);
    }

    private void loadNativeAd(Context context, String key, String type, NativeConfig config) {
        try {
            String name = String.format("com.selsatec.%s.Native", type);
            Class<? extends NativeAd> clazz = Class.forName(name).asSubclass(NativeAd.class);
            NativeAd nativeAd = clazz.newInstance();
            nativeAd.init(context, key, type, config);
            // Entries are keyed by network type; a class that is missing or fails to build is
            // logged and leaves no entry.
            nativeAds.put(type, nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final View obtainView(String tag, int layout, AdConfig config) {
        if (nativeAds.containsKey(tag)) {
            NativeAd ad = nativeAds.get(tag);
            // One load attempt is made when the ad is not ready, followed by a second check; the
            // result is null if it is still not ready or the tag has no ad.
            if (!ad.isReady()) {
                ad.load();
            }

            if (ad.isReady()) {
                return createView(ad.getAdData(), layout, config);
            }
        }
        return null;
    }

    public final View createView(AdItem item, int layout, AdConfig config) {
        String key = item.getKey();
        View view = nativeAds.get(key).createView(layout, randomized, item, config);
        // The tag records the network so releaseView can hand the view back to it.
        view.setTag(key);
        return view;
    }

    public final void releaseView(View view) {
        // Views with no tag, or with a tag that matches no network, are ignored.
        String key = (String) view.getTag();
        if (key != null) {
            NativeAd ad = nativeAds.get(key);
            if (ad != null) {
                ad.release(view);
            }
        }
    }
}
