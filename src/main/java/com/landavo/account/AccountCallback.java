/*
 * Receives account results: an int for challenges and a success flag for invites, likes and
 * logins.
 */
package com.landavo.account;

public interface AccountCallback {
    void onReceiveChallengeResult(int result);

    void onReceiveInviteResult(boolean success);

    void onReceiveLikeResult(boolean success);

    void onReceiveLoginResult(boolean success);
}
