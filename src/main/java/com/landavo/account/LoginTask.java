package com.landavo.account;

/**
 * Defers login to a thread or handler; the plug-in asks for the credentials itself. userCenter must
 * be set by then.
 */
public final class LoginTask implements Runnable {
    final AccountManager holder;

    public LoginTask(AccountManager accountHolder) {
        this.holder = accountHolder;
    }

    @Override
    public final void run() {
        // Passes no credentials; userCenter is read at run time, not at construction.
        this.holder.userCenter.login();
    }
}
