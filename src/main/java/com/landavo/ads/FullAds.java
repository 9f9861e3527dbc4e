/*
 * Manages full-screen ads. init builds one ad per queued network plus the own ad, keyed by type.
 * showAd picks the first ready ad from a comma-separated tag list stored under a key. A "show"
 * event from the event bus triggers the "auto" list at most once after each init.
 */
package com.landavo.ads;

import android.app.Activity;
import android.util.Pair;

import com.landavo.app.AppCore;

import lib.eventbus.core.Subscriber;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FullAds {

    private HashMap<String, String> tagMap;
    private HashMap<String, FullAd> fullAdMap = new HashMap<>();

    /**
     * Set by the first qualifying show event, so the auto ad runs at most once per init.
     */
    private boolean shown;

    public final void init(Activity activity, ConcurrentLinkedQueue<Pair<String, String>> queue, HashMap<String, String> tags) {
        tagMap = tags;
        shown = false;

        for (Pair<String, String> pair : queue) {
            loadFullAd(activity, pair.first, pair.second);
        }

        // The own ad is loaded after the queued ones, with an empty value, so a successful load
        // replaces any queued "our" entry.
        loadFullAd(activity, "our", "");
        AppCore.getInstance().eventBus.register(this);

        // Schedules a FullAdDelayTask to run five seconds after init.
        AppCore.getInstance().handler.postDelayed(new FullAdDelayTask(this), 5000L);
    }

    private void loadFullAd(Activity activity, String type, String value) {
        String clazz = String.format("com.selsatec.%s.Full", type);
        try {
            FullAd fullAd = Class.forName(clazz).asSubclass(FullAd.class).newInstance();
            fullAd.init(activity, value);
            fullAdMap.put(type, fullAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onResume(Activity activity) {
        for (FullAd fullAd : fullAdMap.values()) {
            fullAd.onResume(activity);
        }
    }


    @Subscriber(tag = "show")
    public final synchronized void onAutoEvent(HideListener event) {
        if (!shown) {
            String list = tagMap.get("auto");
            // The event name is matched as a substring of the auto list, and the own tag always
            // qualifies.
            if (list != null && (list.contains(event.name) || "our".equals(event.name))) {
                shown = true;
                showAd("auto");
            }
        }

        // The sticky event is removed whether or not an ad was shown, so it is not handled again.
        AppCore.getInstance().eventBus.removeStickyEvent(HideListener.class, "show");
    }

    public final void showAd(String key) {
        String names = tagMap.get(key);

        if (names == null || names.length() == 0) {
            return;
        }

        String[] splits = names.split(",");
        // Networks are tried in list order and only the first ready one is shown; if show throws,
        // the next ready network is tried.
        for (String split : splits) {
            String adType = split.trim();
            FullAd fullAd = fullAdMap.get(adType);
            if (fullAd != null) {
                if (fullAd.isReady(key)) {
                    try {
                        fullAd.show(key);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
