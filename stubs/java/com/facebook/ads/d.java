/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated interface com.facebook.ads.d, the
 * listener of its banner view (see h). Not the real SDK.
 */
package com.facebook.ads;

public interface d {
    /** The ad could not load. */
    void a(c error);

    /** The ad has loaded. */
    void a();

    /** The ad was clicked. */
    void b();
}
