package com.selsatec.our;

/**
 * Resource ids for the user-facing strings such as download, exit, return and more-games labels.
 */
public final class R$string {
    public static final int app_name = 2130903040;
    public static final int selsatec_download = 2130903041;
    public static final int selsatec_exit = 2130903042;
    public static final int selsatec_exit_confirm = 2130903043;
    public static final int selsatec_guess_you_like = 2130903044;
    public static final int selsatec_more = 2130903045;
    public static final int selsatec_return = 2130903046;
}
