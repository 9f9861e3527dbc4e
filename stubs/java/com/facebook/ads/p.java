/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated interface com.facebook.ads.p, the
 * listener of its interstitial ad (see j). Not the real SDK.
 */
package com.facebook.ads;

public interface p {
    /** The ad could not load, or could not show. */
    void a(c error);

    /** The ad has loaded; it shows only once started (see a_2). */
    void a(a_2 ad);

    /** The shown ad was dismissed. */
    void a();

    /** The ad is now on screen. */
    void b();
}
