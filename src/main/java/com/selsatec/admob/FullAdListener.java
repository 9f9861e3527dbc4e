/*
 * Listener that Full attaches to each interstitial; when its b callback fires, it saves a new
 * HideListener through AppCore under the key "show".
 */
package com.selsatec.admob;

import com.google.android.gms.ads.AdListener;
import com.landavo.app.AppCore;
import com.landavo.ads.HideListener;

final class FullAdListener extends AdListener {
    final Full full;
    FullAdListener(Full full) {
        this.full = full;
    }
    @Override public final void onAdFailedToLoad(int errorCode) {
    }
    @Override public final void b() {
        AppCore.saveObject(new HideListener("admob"), "show");
    }
}
