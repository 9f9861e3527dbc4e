package com.selsatec.client.support;

import com.landavo.ads.view.ViewConfig;
import com.selsatec.client.ClientNativeAd;

/**
 * Passes a native pager's page offset on to the game's scroll listener. A null listener hears
 * nothing.
 */
public final class NativeAdScrollBridge implements ViewConfig {
	/**
	 * May be null; offsets are then dropped.
	 */
	final ClientNativeAd.NativeAdScrollListener listener;

	public NativeAdScrollBridge(ClientNativeAd.NativeAdScrollListener listener) {
		this.listener = listener;
	}

	/**
	 * Offsets pass through unchanged and are not clamped to 0..1.
	 */
	@Override
	public final void onPageOffset(float offset) {
		if (listener != null) {
			listener.onNativeAdScrolled(offset);
		}
	}
}
