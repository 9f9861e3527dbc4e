/*
 * Stand-in for the Facebook Audience Network SDK's obfuscated interface com.facebook.ads.ag, the
 * listener of its native ads manager (see ad). Not the real SDK.
 */
package com.facebook.ads;

public interface ag {
    /** The ads could not load. */
    void a(c error);
}
