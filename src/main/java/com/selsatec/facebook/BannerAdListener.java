/*
 * Keeps a Banner's loaded flag in step with its callbacks. a(c) clears the flag; a() sets it and
 * passes the banner to the BannerHolder's onLoaded; b() does nothing.
 */
package com.selsatec.facebook;

import com.landavo.ads.BannerHolder;

final class BannerAdListener implements com.facebook.ads.d {
	final Banner banner;
	final BannerHolder listener;

	BannerAdListener(Banner banner, BannerHolder listener) {
		this.banner = banner;
		this.listener = listener;
	}

	@Override
	public final void a(com.facebook.ads.c adError) {
		banner.loaded = false;
	}

	@Override
	public final void a() {
		banner.loaded = true;
		listener.onLoaded(banner);
	}

	@Override
	public final void b() {
	}
}
