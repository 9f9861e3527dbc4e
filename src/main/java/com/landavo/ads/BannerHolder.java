package com.landavo.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.landavo.app.AppCore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows the first loaded banner in a container on the activity, at the bottom (position 0) or the
 * top (1). While it shows, a BannerRefreshTask runs every few seconds and keeps the first loaded
 * banner in place.
 */
public final class BannerHolder {
    public WeakReference<Activity> activityRef;
    public ArrayList<BannerAd> bannerAds = new ArrayList<>();
    public FrameLayout container;

    boolean showing;
    BannerAd current;
    private Runnable refreshTask;

    public final void show(int pos) {
        Activity activity = activityRef == null ? null : activityRef.get();
        // With no container or no live activity, nothing is shown and showing stays false.
        if (container == null || activity == null) {
            return;
        }
        if (refreshTask == null) {
            refreshTask = new BannerRefreshTask(AdManager.getInstance());
        }
        // Detached first, because addView throws IllegalStateException for a view that already has
        // a parent.
        detach(container);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, pos == 1 ? Gravity.TOP : Gravity.BOTTOM);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container, lp);
        showing = true;
        refresh();
    }

    public final void close() {
        showing = false;
        if (refreshTask != null) {
            AppCore.cancel(refreshTask);
        }
        if (container != null) {
            container.removeAllViews();
            detach(container);
        }
        // Cleared so the next show attaches a banner again.
        current = null;
    }

    public final void refresh() {
        if (!showing) {
            return;
        }
        // Cancelled before reposting, so at most one refresh is pending.
        AppCore.cancel(refreshTask);
        BannerAd first = null;
        // List order is priority: the first loaded banner wins, even over the one already showing.
        for (BannerAd ad : bannerAds) {
            if (ad.isLoaded()) {
                first = ad;
                break;
            }
        }
        // Compared by identity, so an unchanged banner stays attached.
        if (first != current) {
            container.removeAllViews();
            current = first;
            if (first != null) {
                View view = first.getView();
                detach(view);
                container.addView(view);
            }
        }
        AppCore.postDelayed(refreshTask);
    }

    /** Networks call this from their load callback; a showing holder takes the banner on the main thread. */
    public final void onLoaded(BannerAd ad) {
        // refreshTask is never null while showing is true, since only show sets showing and it
        // creates the task first.
        if (showing) {
            AppCore.post(refreshTask);
        }
    }

    private static void detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
