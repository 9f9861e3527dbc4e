package com.landavo.account;

/**
 * Defers like to a thread or handler; userCenter must be set first.
 */
public final class LikeTask implements Runnable {
    final AccountManager holder;

    public LikeTask(AccountManager accountHolder) {
        this.holder = accountHolder;
    }

    @Override
    public final void run() {
        // Reads userCenter when run, not when the task is built.
        this.holder.userCenter.like();
    }
}
