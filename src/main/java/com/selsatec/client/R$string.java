package com.selsatec.client;

/**
 * Must match the generated string resource id.
 */
public final class R$string {
    public static final int app_name = 0x7f030000;
}
