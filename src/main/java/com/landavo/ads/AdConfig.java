package com.landavo.ads;

/**
 * Hears a click on a native ad.
 */
public interface AdConfig {
    /**
     * Shares its simple name with com.landavo.AdConfig, so imports must name the package.
     */
    void onClick(AdItem item);
}
