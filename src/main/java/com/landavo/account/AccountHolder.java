package com.landavo.account;

/**
 * Singleton holding the account service and callback, both null until assigned.
 */
public final class AccountHolder {
    private static final AccountHolder INSTANCE = new AccountHolder();
    public AccountService service;
    public AccountCallback callback;

    public static AccountHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Without a service this returns a fixed sixteen-zero id instead of null.
     */
    public final String userIdOrDefault() {
        return this.service == null ? "0000000000000000" : this.service.getUserId();
    }
}
