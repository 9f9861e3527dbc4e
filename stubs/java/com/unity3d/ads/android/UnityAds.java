/*
 * Stand-in for the Unity Ads SDK class com.unity3d.ads.android.UnityAds. Not the real SDK.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * One video ad for the whole process. init fetches it on the main thread; show plays a fetched
 * video: the listener hears onShow and onVideoStarted at once, then, on the main thread,
 * onVideoCompleted (never skipped) and onHide, and the next video is fetched.
 */
public final class UnityAds {
    /** The reward item every completed video names. */
    static final String ITEM_KEY = "rewardedVideo";

    private static IUnityAdsListener listener;
    private static String gameId;
    private static Activity activity;
    private static volatile boolean fetched, showing;

    private UnityAds() {
    }

    /** Supported from API level 9. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 9;
    }

    /** Starts over with this game id and listener; the fetch fails only without a game id. */
    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        fetched = false;
        showing = false;
        fetch();
    }

    public static void changeActivity(Activity activity) {
        UnityAds.activity = activity;
    }

    /** Whether a fetched video waits and none is playing. */
    public static boolean canShow() {
        return fetched && !showing && activity != null;
    }

    /** Returns whether a video started. */
    public static boolean show() {
        if (!canShow()) {
            return false;
        }
        fetched = false;
        showing = true;
        final IUnityAdsListener shownTo = listener;
        if (shownTo != null) {
            shownTo.onShow();
            shownTo.onVideoStarted();
        }
        post(new Runnable() {
            @Override public void run() {
                showing = false;
                if (shownTo != null) {
                    shownTo.onVideoCompleted(ITEM_KEY, false);
                    shownTo.onHide();
                }
                fetch();
            }
        });
        return true;
    }

    private static void fetch() {
        final String id = gameId;
        final IUnityAdsListener fetchedFor = listener;
        post(new Runnable() {
            @Override public void run() {
                if (fetchedFor != listener) {
                    return; // init started over meanwhile
                }
                fetched = id != null && id.length() > 0;
                if (fetchedFor != null) {
                    if (fetched) {
                        fetchedFor.onFetchCompleted();
                    } else {
                        fetchedFor.onFetchFailed();
                    }
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
