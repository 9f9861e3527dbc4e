package com.landavo.account;

/**
 * Defers invite to a thread or handler; userCenter must be set first.
 */
public final class InviteTask implements Runnable {
    final AccountManager holder;

    public InviteTask(AccountManager accountHolder) {
        this.holder = accountHolder;
    }

    @Override
    public final void run() {
        // userCenter is read at run time, so the latest assignment is used.
        this.holder.userCenter.invite();
    }
}
