package com.selsatec.client;

/**
 * Layout ids must match the generated resource table; native ad views inflate by these values.
 */
public final class R$layout {
    public static final int native_ad_common = 0x7f040000;
    public static final int native_ad_common_large = 0x7f040001;
    public static final int native_ad_scroller_view = 0x7f040002;
}
