package com.selsatec.our;

/**
 * Resource ids for the layouts inflated by the ad dialogs and the more-games list screens.
 */
public final class R$layout {
    public static final int selsatec_ad_quit = 2130968579;
    public static final int selsatec_ad_start = 2130968580;
    public static final int selsatec_list = 2130968581;
    public static final int selsatec_list_item = 2130968582;
    public static final int selsatec_list_view_pager = 2130968583;
}
