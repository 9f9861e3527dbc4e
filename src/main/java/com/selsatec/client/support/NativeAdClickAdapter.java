/*
 * Adapts the ad library's AdConfig click callback to a ClientNativeAd.NativeAdClickListener,
 * wrapping each clicked AdItem in a new ClientNativeAd; with a null listener, clicks are ignored.
 */
package com.selsatec.client.support;

import com.landavo.ads.AdConfig;
import com.landavo.ads.AdItem;
import com.selsatec.client.ClientNativeAd;

public final class NativeAdClickAdapter implements AdConfig {
	final ClientNativeAd.NativeAdClickListener listener;

	public NativeAdClickAdapter(ClientNativeAd.NativeAdClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(AdItem item) {
		if (listener != null) {
			listener.onNativeAdClicked(new ClientNativeAd(item));
		}
	}
}
