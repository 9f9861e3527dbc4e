package com.selsatec.uc.standin;

import android.app.Activity;
import android.content.Intent;

import com.landavo.account.AccountCallback;

import java.util.UUID;

/**
 * Stand-in for a sign-in service's plug-in (config "userCenter": {"name": "standin"}). No accounts
 * and no server: login signs in one local player with a new id, and the other calls answer from
 * that state.
 */
public class UserCenter implements com.landavo.account.UserCenter {
    AccountCallback callback;
    String userId;
    int challenges;

    @Override
    public void init(Activity activity, AccountCallback accountCallback) {
        callback = accountCallback;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void login() {
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        callback.onReceiveLoginResult(true);
    }

    @Override
    public void logout() {
        userId = null;
    }

    @Override
    public boolean isLogin() {
        return userId != null;
    }

    @Override
    public String getMe() {
        return userId == null ? "{}" : "{\"id\":\"" + userId + "\"}";
    }

    @Override
    public String getFriends() {
        return "[]";
    }

    @Override
    public void invite() {
        callback.onReceiveInviteResult(isLogin());
    }

    /** A signed-in player's challenges are numbered from 1; 0 means none was sent. */
    @Override
    public void challenge(String id, String msg) {
        callback.onReceiveChallengeResult(isLogin() ? ++challenges : 0);
    }

    @Override
    public void like() {
        callback.onReceiveLikeResult(isLogin());
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
