package com.landavo.account;

/**
 * Defers logout to a thread or handler; userCenter must be set first.
 */
public final class LogoutTask implements Runnable {
   final AccountManager holder;

   public LogoutTask(AccountManager accountHolder) {
      this.holder = accountHolder;
   }

   @Override
   public final void run() {
      // Logs out whichever user center is set when this runs.
      this.holder.userCenter.logout();
   }
}
