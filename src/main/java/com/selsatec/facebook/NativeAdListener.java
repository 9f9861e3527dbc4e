package com.selsatec.facebook;

import com.facebook.ads.ag;

/**
 * Native ad callbacks. Only errors are handled, and the message built here is discarded.
 */
final class NativeAdListener implements ag {
	final Native owner;

	NativeAdListener(Native owner) {
		this.owner = owner;
	}

	@Override
	public final void a(com.facebook.ads.c adError) {
		new StringBuilder("Native#facebook error: ").append(adError.i);
	}
}
