package com.landavo.account;

/**
 * Defers challenge to a thread or handler with the id and message given; userCenter must be set first.
 */
public final class ChallengeTask implements Runnable {
    final AccountManager holder;
    final String id;
    final String msg;

    public ChallengeTask(AccountManager accountHolder, String id, String msg) {
        this.holder = accountHolder;
        this.id = id;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // id and msg are fixed at construction; userCenter is read only when the task runs.
        this.holder.userCenter.challenge(this.id, this.msg);
    }
}
