/*
 * Stand-in for the Facebook Audience Network SDK's banner view. The wrappers never name it, so the
 * name h is this stand-in's own. Not the real SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A 50dp-high banner view. b() loads it on the main thread and tells the listener d; once loaded,
 * a click on the view tells d too.
 */
public class h extends FrameLayout {
    public d d;

    private final String placementId;
    private boolean loaded;

    public h(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        setClickable(true);
    }

    /** Fails only without a placement id. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                loaded = placementId != null && placementId.length() > 0;
                if (d == null) {
                    return;
                }
                if (loaded) {
                    d.a();
                } else {
                    d.a(new c());
                }
            }
        });
    }

    @Override public boolean performClick() {
        boolean handled = super.performClick();
        if (loaded && d != null) {
            d.b();
            return true;
        }
        return handled;
    }
}
