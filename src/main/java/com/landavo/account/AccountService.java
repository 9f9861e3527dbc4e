package com.landavo.account;

import android.app.Activity;
import android.content.Intent;

/**
 * Account operations; results of challenge, like, invite and login reach AccountCallback.
 */
public interface AccountService {
    void initialize();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openLogin(Activity activity);

    void openLogin(Activity activity, AccountCallback accountCallback);

    void login(String username, String password);

    void refreshSession();

    void logout();

    void requestChallenge();

    boolean isLoggedIn();

    void requestLike();

    void requestInvite();

    String getToken();

    String getNickname();

    String getUserId();
}
