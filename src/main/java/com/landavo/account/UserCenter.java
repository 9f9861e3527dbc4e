package com.landavo.account;

import android.app.Activity;
import android.content.Intent;

/**
 * Account operations; results of challenge, like, invite and login reach AccountCallback.
 * Implementations are the sign-in plug-ins, loaded by reflection as com.selsatec.uc.<name>.UserCenter.
 */
public interface UserCenter {
    void onPause();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Gets the resumed activity, which may differ from the one given to init.
     */
    void onResume(Activity activity);

    void init(Activity activity, AccountCallback accountCallback);

    void login();

    void onDestroy();

    void logout();

    void challenge(String id, String msg);

    boolean isLogin();

    void like();

    void invite();

    String getMe();

    String getFriends();

    /**
     * AccountManager.getUserId calls this only when a user center is set.
     */
    String getUserId();
}
