package com.landavo.account;

/**
 * Defers requestLike to a thread or handler; service must be set first.
 */
public final class LikeRunnable implements Runnable {
    final AccountHolder holder;

    public LikeRunnable(AccountHolder accountHolder) {
        this.holder = accountHolder;
    }

    @Override
    public final void run() {
        this.holder.service.requestLike();
    }
}
