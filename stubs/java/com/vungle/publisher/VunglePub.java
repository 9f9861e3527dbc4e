/*
 * Stand-in for the Vungle Publisher SDK class com.vungle.publisher.VunglePub. Not the real SDK.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One publisher for the whole process. init caches an ad on the main thread; playAd plays a cached
 * ad: the listeners hear it start at once, then, on the main thread, a completed view of the whole
 * video and its end, and the next ad is cached. Nothing plays in the background, so pausing and
 * resuming change nothing.
 */
public final class VunglePub {
    /** The length of every stand-in video, in ms. */
    static final int VIDEO_MILLIS = 15000;

    private static final VunglePub instance = new VunglePub();

    private final List<EventListener> listeners = new CopyOnWriteArrayList<EventListener>();
    private String appId;
    private volatile boolean playable;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return instance;
    }

    public void addEventListeners(EventListener... added) {
        Collections.addAll(listeners, added);
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    /** Caching fails (onAdUnavailable) only without an app id. */
    public void init(Context context, String appId) {
        this.appId = appId;
        cache();
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        if (!playable) {
            for (EventListener listener : listeners) {
                listener.onAdUnavailable("No ad is cached");
            }
            return;
        }
        setPlayable(false);
        for (EventListener listener : listeners) {
            listener.onAdStart();
        }
        post(new Runnable() {
            @Override public void run() {
                for (EventListener listener : listeners) {
                    listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
                    listener.onAdEnd(false);
                }
                cache();
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private void cache() {
        final String id = appId;
        post(new Runnable() {
            @Override public void run() {
                if (id == null || id.length() == 0) {
                    for (EventListener listener : listeners) {
                        listener.onAdUnavailable("No app id");
                    }
                } else if (!playable) {
                    setPlayable(true);
                }
            }
        });
    }

    private void setPlayable(boolean value) {
        playable = value;
        for (EventListener listener : listeners) {
            listener.onAdPlayableChanged(value);
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
