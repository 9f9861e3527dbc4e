package com.selsatec.client;

/**
 * Resource ids must match the values generated for the package's resources, or lookups fetch the
 * wrong drawable.
 */
public final class R$drawable {
    public static final int native_ad_common = 0x7f020001;
    public static final int native_ad_common_large = 0x7f020002;
    public static final int native_ad_go = 0x7f020003;
    public static final int native_ad_green_bg = 0x7f020004;
    public static final int native_ad_green_dark = 0x7f020005;
    public static final int native_ad_green_light = 0x7f020006;
}
