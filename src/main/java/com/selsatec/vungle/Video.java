/*
 * Adapts the Vungle publisher SDK to VideoAd, creating it in init only on API level 11 or later;
 * below that publisher stays null, so isReady returns false and pause, resume and release do
 * nothing. show stores the reward that VungleRewardListener reports after a view.
 */
package com.selsatec.vungle;

import android.app.Activity;
import android.os.Build;

import com.landavo.AdConfig;
import com.landavo.ads.VideoAd;
import com.vungle.publisher.VunglePub;

public class Video implements VideoAd {
	@Override
	public void init(Activity activity, String propertyID, AdConfig callback) {
		if (Build.VERSION.SDK_INT >= 11) {
			publisher = VunglePub.getInstance();
			publisher.addEventListeners(new VungleRewardListener(this, callback));
			publisher.init(activity, propertyID);
		}
	}

	VunglePub publisher;
	int reward;

	@Override
	public void show(int reward) {
		this.reward = reward;
		publisher.playAd();
	}

	@Override
	public boolean isReady() {
		return publisher != null && publisher.isAdPlayable();
	}

	public void pause() {
		if (publisher != null) publisher.onPause();
	}

	@Override
	public void resume(Activity activity) {
		if (publisher != null) publisher.onResume();
	}

	public void release() {
		if (publisher != null) publisher.clearEventListeners();
	}
}
