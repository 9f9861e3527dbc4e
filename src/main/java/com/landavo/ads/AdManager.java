/*
 * Central entry point for ads. One shared instance holds the banner, full-screen and video groups.
 * Static helpers answer queries and build views for native placements, which AdSlot looks up by
 * key. init must run first: it builds banner, full-screen, video and native implementations by
 * class name from the queues and configs in AdCore, and skips any that fail. onResume passes the
 * current activity to every group, and native calls share each slot's rotation state.
 */
package com.landavo.ads;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.landavo.AdCore;
import com.landavo.app.AppCore;
import com.landavo.ads.view.AdPagerView;
import com.landavo.ads.view.ViewConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class AdManager {

    public BannerHolder banners = new BannerHolder();
    public FullAds fullAds = new FullAds();
    public VideoAds videos = new VideoAds();

    /**
     * Created eagerly when the class loads, so getInstance always returns the same object.
     */
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * The choice is deferred to a ShowFullTask posted through AppCore, so the ad is picked when
     * the task runs, from the tag list stored under value in FullAds.
     */
    public final void showFullAd(String value) {
        AppCore.post(new ShowFullTask(this, value));
    }

    // type: 1 = own ads only, 2 = any network, 3 = any network except own ads
    public static boolean hasAd(String key, int type) {
        // forKey creates an empty slot for an unknown key, so an unknown key answers false instead
        // of failing.
        AdSlot slot = AdSlot.forKey(key);
        switch (type) {
            case 1:
                if (slot.nativeAds.containsKey("our")) {
                    return slot.nativeAds.get("our").getAvailableCount() > 0;
                }
                break;
            case 2:
                Iterator<String> iterator = slot.nativeAds.keySet().iterator();
                String name;
                // Stops at the first network with at least one available ad; it returns false only
                // after every entry has been checked.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    name = iterator.next();
                } while (slot.nativeAds.get(name).getAvailableCount() <= 0);
                return true;
            case 3:
                Iterator<String> iterator2 = slot.nativeAds.keySet().iterator();
                String name2;
                // Same scan as type 2, but the own tag is skipped even when it has ads.
                do {
                    if (!iterator2.hasNext()) {
                        return false;
                    }
                    name2 = iterator2.next();
                } while (name2.equals("our") || slot.nativeAds.get(name2).getAvailableCount() <= 0);
                return true;
            default:
                break;
        }
        return false;
    }

    public static View obtainNativeView(String key, int type, int layout, AdConfig config) {
        AdSlot slot = AdSlot.forKey(key);

        // tags is set only by AdSlot.init, so a slot that was never initialised yields no view.
        if (slot.tags == null) {
            return null;
        }

        switch (type) {
            case 1:
                return slot.obtainView("our", layout, config);
            case 2:
                // Each tag is tried at most once, starting at the slot's shared rotateIndex, and
                // the index advances past every tag tried. For example, tags [a, b, c] with
                // rotateIndex 1 try b, then c, then a; if b gives a view, rotateIndex is left at 2
                // for the next call.
                for (int i = slot.tags.length; i > 0; i--) {
                    String name = slot.tags[slot.rotateIndex];
                    slot.rotateIndex = ++slot.rotateIndex % slot.tags.length;
                    View view = slot.obtainView(name, layout, config);
                    if (view != null) {
                        return view;
                    }
                }
                break;
            case 3:
                // The own tag is skipped but still advances rotateIndex.
                for (int i = slot.tags.length; i > 0; i--) {
                    String name = slot.tags[slot.rotateIndex];
                    slot.rotateIndex = ++slot.rotateIndex % slot.tags.length;
                    if (!name.equals("our")) {
                        View view = slot.obtainView(name, layout, config);
                        if (view != null) {
                            return view;
                        }
                    }
                }
                break;
        }
        return null;
    }

    public static View buildNativeView(String key, int type, int mode, int childLayout, int pagerLayout,
                                       AdConfig config, ViewConfig viewConfig) {
        AdSlot slot = AdSlot.forKey(key);
        int count;

        if (slot.tags == null) {
            return null;
        }

        String[] names = slot.tags;
        // Every configured network is asked to load before ready ads are counted; tags without a
        // NativeAd are skipped.
        for (String name : names) {
            NativeAd ad = slot.nativeAds.get(name);
            if (ad != null) {
                ad.load();
            }
        }

        switch (type) {
            case 1:
                // Up to loadCount items come from the own ad, with readiness checked each time;
                // count drops whether or not an item was added.
                count = slot.loadCount;
                ArrayList<AdItem> items = new ArrayList<>();
                NativeAd ad = slot.nativeAds.get("our");
                if (ad != null) {
                    while (count > 0) {
                        if (ad.isReady()) {
                            items.add(ad.getAdData());
                        }
                        count--;
                    }
                }
                if (items.size() > 0) {
                    return AdPagerView.create(slot.context, slot, mode, childLayout, pagerLayout, items, config, viewConfig);
                }
                break;
            case 2:
                count = slot.loadCount;
                items = new ArrayList<>();
                // Each pass walks the tags in order and adds one item per ready network until
                // loadCount items are taken. A pass with no ready network still uses up one, so
                // the loop ends even if none ever are. For example, loadCount 3 with two
                // always-ready tags a, b gives a and b, then a; with none ready it makes three
                // empty passes and returns null.
                while (count > 0) {
                    boolean loaded = false;
                    names = slot.tags;
                    for (String name2 : names) {
                        ad = slot.nativeAds.get(name2);
                        if (ad != null && ad.isReady()) {
                            loaded = true;
                            items.add(ad.getAdData());
                            count--;
                            if (count <= 0) {
                                break;
                            }
                        }
                    }
                    if (!loaded) {
                        count--;
                    }
                }

                if (items.size() > 0) {
                    return AdPagerView.create(slot.context, slot, mode, childLayout, pagerLayout, items, config, viewConfig);
                }
                break;
            case 3:
                // Same passes as type 2 with the own tag left out; added plays the role that
                // loaded plays there.
                int remaining = slot.loadCount;
                ArrayList<AdItem> otherItems = new ArrayList<AdItem>();
                while (remaining > 0) {
                    int added = 0;
                    names = slot.tags;
                    for (String name3 : names) {
                        if (!name3.equals("our") && (ad = slot.nativeAds.get(name3)) != null) {
                            if (ad.isReady()) {
                                added = 1;
                                otherItems.add(ad.getAdData());
                                remaining--;
                                if (remaining <= 0) {
                                    break;
                                }
                            }
                        }
                    }
                    if (added == 0) {
                        remaining--;
                    }
                }
                if (otherItems.size() > 0) {
                    return AdPagerView.create(slot.context, slot, mode, childLayout, pagerLayout, otherItems, config, viewConfig);
                }
                break;
        }

        // Reached when no item was gathered or type is not 1, 2 or 3.
        return null;
    }

    /**
     * The view goes back to the network that made it, found through the tag that AdSlot.createView
     * set.
     */
    public static void releaseNativeView(String key, View view) {
        AdSlot.forKey(key).releaseView(view);
    }

    public static void onPause() {

    }

    public final void onResume(Activity activity) {
        BannerHolder holder = banners;
        // A WeakReference keeps the holder from keeping the activity alive after it is gone.
        holder.activityRef = new WeakReference(activity);
        for (BannerAd ad : holder.bannerAds) {
            ad.onResume(activity);
        }
        fullAds.onResume(activity);
        videos.onResume(activity);
    }

    public static void onDestroy() {

    }

    public static void onActivityResult() {

    }

    public final void init(Activity activity, com.landavo.AdConfig listener) {
        AdCore core = AdCore.getInstance();

        BannerHolder holder = banners;
        ConcurrentLinkedQueue<Pair<String, String>> bannerQueue = core.bannerQueue;
        holder.activityRef = new WeakReference(activity);

        for (Pair<String, String> pair : bannerQueue) {
            String type = pair.first;
            String value = pair.second;
            // Each queued pair names a network package under com.selsatec; a class that is missing
            // or fails to build is logged and skipped, so one bad entry does not stop the rest.
            String clazz = String.format("com.selsatec.%s.Banner", type);
            try {
                BannerAd ad = Class.forName(clazz).asSubclass(BannerAd.class).newInstance();
                ad.init(activity, value, holder);
                holder.bannerAds.add(ad);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The banner container is created only when at least one banner was built.
        if (holder.bannerAds.size() > 0) {
            holder.container = new FrameLayout(activity.getApplicationContext());
        }

        // Full-screen ads also receive the tag lists, which showAd later reads by key.
        fullAds.init(activity, core.fullAdQueue, core.fullAdTags);
        videos.init(activity, core.videoQueue, listener);

        // One AdSlot is made per native config key, with the application context rather than the
        // activity; the static helpers find the same slots by key later.
        for (String key : core.nativeConfigs.keySet()) {
            AdSlot.forKey(key).init(activity.getApplicationContext(), key, core.nativeConfigs.get(key));
        }
    }
}
