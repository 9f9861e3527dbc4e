package com.landavo.account;

/**
 * Defers requestInvite to a thread or handler; service must be set first.
 */
public final class InviteRunnable implements Runnable {
    final AccountHolder holder;

    public InviteRunnable(AccountHolder accountHolder) {
        this.holder = accountHolder;
    }

    @Override
    public final void run() {
        this.holder.service.requestInvite();
    }
}
