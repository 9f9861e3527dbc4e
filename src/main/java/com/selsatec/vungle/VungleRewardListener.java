/*
 * Listens to Vungle publisher events for a vungle Video, ignoring all but onVideoView, which hands
 * that Video's stored reward to the AdConfig callback.
 */
package com.selsatec.vungle;

import com.landavo.AdConfig;
import com.vungle.publisher.EventListener;

final class VungleRewardListener implements EventListener {
	VungleRewardListener(Video manager, AdConfig callback) {
		this.owner = manager;
		this.callback = callback;
	}

	final Video owner;
	final AdConfig callback;

	@Override
	public final void onAdEnd(boolean wasCallToActionClicked) {

	}

	@Override
	public final void onAdPlayableChanged(boolean isAdPlayable) {

	}

	@Override
	public final void onAdStart(){

	}

	@Override
	public final void onAdUnavailable(String reason) {

	}

	@Override
	public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
		// Runs for any view, since isCompletedView and the timings are not checked.
		if (callback != null) callback.onReceiveReward(owner.reward);
	}
}
