package com.landavo.account;

/**
 * Captures credentials at construction so login runs later with those values; service must be set
 * by then.
 */
public final class LoginRunnable implements Runnable {
    final AccountHolder holder;
    final String username;
    final String password;

    public LoginRunnable(AccountHolder accountHolder, String username, String password) {
        this.holder = accountHolder;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        this.holder.service.login(this.username, this.password);
    }
}
