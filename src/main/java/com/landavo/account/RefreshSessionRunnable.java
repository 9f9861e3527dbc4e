package com.landavo.account;

/**
 * Defers refreshSession to a thread or handler; service must be set first.
 */
public final class RefreshSessionRunnable implements Runnable {
   final AccountHolder holder;

   public RefreshSessionRunnable(AccountHolder accountHolder) {
      this.holder = accountHolder;
   }

   @Override
   public final void run() {
      this.holder.service.refreshSession();
   }
}
