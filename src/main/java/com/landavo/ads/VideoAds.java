/*
 * Builds one video ad per queued network, in queue order, and shows the first one that is ready. A
 * network whose class fails to load or build is logged and left out, so later entries still load.
 */
package com.landavo.ads;

import android.app.Activity;
import android.util.Pair;

import com.landavo.AdConfig;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class VideoAds {

    public ArrayList<VideoAd> videos = new ArrayList<>();

    public final void init(Activity activity, ConcurrentLinkedQueue<Pair<String, String>> queue, AdConfig listener) {
        for (Pair<String, String> pair : queue) {
            String type = pair.first;
            String key = pair.second;
            String clazz = String.format("com.selsatec.%s.Video", type);

            try {
                VideoAd video = Class.forName(clazz).asSubclass(VideoAd.class).newInstance();
                video.init(activity, key, listener);
                videos.add(video);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onResume(Activity activity) {
        for (VideoAd video : videos) {
            video.resume(activity);
        }
    }

    /**
     * Does nothing when no video is ready; when several are ready, list order decides which one
     * plays.
     */
    public final void showVideo(int reward) {
        for (VideoAd video : videos) {
            if (video.isReady()) {
                video.show(reward);
                break;
            }
        }
    }
}
