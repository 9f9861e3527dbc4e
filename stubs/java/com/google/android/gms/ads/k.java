/*
 * Stand-in for the Google Mobile Ads SDK's obfuscated class com.google.android.gms.ads.k, the base
 * class of its view ads (g extends it). Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A view ad: loadAd loads on the main thread and tells the listener; once loaded, a click on the
 * view tells the listener too.
 */
public class k extends FrameLayout {
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public k(Context context) {
        super(context);
        setClickable(true);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The size becomes the view's minimum size, in pixels of this display. */
    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    /** Fails (with ERROR_CODE_INVALID_REQUEST) only when no unit id was set. */
    public void loadAd(AdRequest request) {
        // The real SDK throws IllegalStateException without a size or unit id; this stub ignores
        // the size.
        final String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                loaded = unitId != null && unitId.length() > 0;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.b();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    @Override public boolean performClick() {
        boolean handled = super.performClick();
        if (loaded && listener != null) {
            listener.a();
            return true;
        }
        return handled;
    }
}
