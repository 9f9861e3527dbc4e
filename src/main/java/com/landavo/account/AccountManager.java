package com.landavo.account;

/**
 * Singleton holding the user center and callback, both null until assigned.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    /**
     * The account tasks read this field with no null check, so it must be set before any of them
     * runs.
     */
    public UserCenter userCenter;
    public AccountCallback callback;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Without a user center this returns a fixed sixteen-zero id instead of null.
     */
    public final String getUserId() {
        return this.userCenter == null ? "0000000000000000" : this.userCenter.getUserId();
    }
}
