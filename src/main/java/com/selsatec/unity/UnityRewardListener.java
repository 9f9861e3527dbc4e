/*
 * Relays Unity Ads events for a unity Video, ignoring all but video completion, which hands that
 * Video's stored reward to the AdConfig callback.
 */
package com.selsatec.unity;

import com.landavo.AdConfig;
import com.unity3d.ads.android.IUnityAdsListener;

final class UnityRewardListener implements IUnityAdsListener {
	UnityRewardListener(Video manager, AdConfig callback) {
		this.owner = manager;
		this.callback = callback;
	}

	final Video owner;
	final AdConfig callback;

	@Override
	public final void onFetchCompleted() {

	}

	@Override
	public final void onFetchFailed() {

	}

	@Override
	public final void onHide() {

	}

	@Override
	public final void onShow() {

	}

	@Override
	public final void onVideoCompleted(String itemKey, boolean skipped) {
		// Neither skipped nor itemKey is checked, so the amount is whatever the owner's last show
		// call stored.
		if (callback != null) callback.onReceiveReward(owner.reward);
	}

	@Override
	public final void onVideoStarted() {

	}
}
