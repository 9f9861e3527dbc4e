package com.landavo.account;

/**
 * Defers requestChallenge to a thread or handler; service must be set first.
 */
public final class ChallengeRunnable implements Runnable {
    final AccountHolder holder;

    public ChallengeRunnable(AccountHolder accountHolder) {
        this.holder = accountHolder;
    }

    @Override
    public final void run() {
        this.holder.service.requestChallenge();
    }
}
