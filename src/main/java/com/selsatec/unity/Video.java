/*
 * Adapts the Unity Ads SDK to VideoAd: init registers a UnityRewardListener, show records the
 * reward amount that listener later reports, and isReady starts an AdRetryTask thread, guarded by
 * retryScheduled, when nothing can be shown. Every SDK call except the one in show first checks
 * isSupported.
 */
package com.selsatec.unity;

import android.app.Activity;

import com.landavo.AdConfig;
import com.landavo.ads.VideoAd;
import com.unity3d.ads.android.UnityAds;

public class Video implements VideoAd {
	@Override
	public void init(Activity activity, String propertyID, AdConfig callback) {
		if (UnityAds.isSupported()) {
			UnityAds.init(activity, propertyID, new UnityRewardListener(this, callback));
		}
	}

	/**
	 * Read by the listener on video completion.
	 */
	int reward;

	@Override
	public void show(int reward) {
		this.reward = reward;
		UnityAds.show();
	}

	boolean retryScheduled;

	@Override
	public boolean isReady() {
		if (UnityAds.isSupported()) {
			if (!UnityAds.canShow()) {
				// start a background check only once while no ad can be shown
				if (!retryScheduled) {
					retryScheduled = true;
					new Thread(new AdRetryTask(this)).start();
				}
				return false;
			}
			return true;
		}
		return false;
	}

	public void pause() {

	}

	public void release() {

	}

	@Override
	public void resume(Activity activity) {
		if (UnityAds.isSupported()) {
			UnityAds.changeActivity(activity);
		}
	}
}
