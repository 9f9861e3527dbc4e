/*
 * Listener of type p that Full sets on its interstitial. a(a_2) calls a() on the object it
 * receives and prints any exception. a() passes a new HideListener("facebook") to
 * AppCore.saveObject with the key "show". The two remaining callbacks do nothing.
 */
package com.selsatec.facebook;

import com.facebook.ads.p;
import com.landavo.app.AppCore;
import com.landavo.ads.HideListener;

final class FullAdListener implements p {
	final Full owner;

	FullAdListener(Full owner) {
		this.owner = owner;
	}

	@Override
	public final void a(com.facebook.ads.c adError) {
	}

	@Override
	public final void a(com.facebook.ads.a_2 ad) {
		try {
			ad.a();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void a() {
		AppCore.saveObject(new HideListener("facebook"), "show");
	}

	@Override
	public final void b() {
	}
}
