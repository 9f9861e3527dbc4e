package com.selsatec.facebook;

import com.facebook.ads.ag;

/**
 * Native ad callbacks: only the error callback, which ignores the error.
 */
final class NativeAdListener implements ag {
	final Native owner;

	NativeAdListener(Native owner) {
		this.owner = owner;
	}

	@Override
	public final void a(com.facebook.ads.c adError) {
	}
}
