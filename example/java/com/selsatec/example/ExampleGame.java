/*
 * Starts the SDK once, from onCreate, with a Builder whose listeners only print, and then forwards
 * each later lifecycle step to the SelsaTec method of the same name. The order differs by
 * direction. On create, start, resume and activity result, the framework's super call runs first
 * and the SDK follows. On pause, stop and destroy, the SDK runs before super, so its calls always
 * happen while the activity is fully active. The back key goes to SelsaTec.onQuit instead of the
 * framework.
 */
package com.selsatec.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsatec.client.LeaderBoardListener;
import com.selsatec.client.PaymentResultListener;
import com.selsatec.client.SelsaTec;
import com.selsatec.client.UserCenterListener;

/**
 * The host's part of a game: starts the SDK with listeners that print what they hear, and forwards
 * the activity's lifecycle.
 */
public class ExampleGame extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has finished before the activity is handed over as this. Every listener
        // the game will hear is given here in one chain, since no later call sets one.
        SelsaTec.onCreate(this, new SelsaTec.Builder()
                .setRewardAdListener(reward -> System.out.println("game: reward " + reward))
                .setPaymentResultListener(new PaymentResultListener() {
                    @Override public void onPaymentSuccess(int identifier) {
                        System.out.println("game: paid " + identifier);
                    }
                    @Override public void onPaymentFail(int identifier) {
                        System.out.println("game: not paid " + identifier);
                    }
                    @Override public void onPaymentSystemValid() {
                        System.out.println("game: payment system ready");
                    }
                })
                .setUserCenterListener(new UserCenterListener() {
                    @Override public void onReceiveLoginResult(boolean result) {
                        System.out.println("game: login " + result);
                    }
                    @Override public void onReceiveInviteResult(boolean result) {
                        System.out.println("game: invite " + result);
                    }
                    @Override public void onReceiveChallengeResult(int challengeId) {
                        System.out.println("game: challenge " + challengeId);
                    }
                    @Override public void onReceiveLikeResult(boolean result) {
                        System.out.println("game: like " + result);
                    }
                })
                .setLeaderBoardListener(new LeaderBoardListener() {
                    @Override public void onSubmitSuccess(String board) {
                        System.out.println("game: score submitted to " + board);
                    }
                    @Override public void onSubmitFailure(String board) {
                        System.out.println("game: score not submitted to " + board);
                    }
                    @Override public void onLoadSuccess(String board, String result) {
                        System.out.println("game: " + board + " " + result);
                    }
                    @Override public void onLoadFailure(String board) {
                        System.out.println("game: " + board + " not loaded");
                    }
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only onResume of the two calls below passes the activity. onStart passes nothing.
        SelsaTec.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is passed again on each resume, so the SDK receives it anew every time it
        // comes to the front.
        SelsaTec.onResume(this);
    }

    @Override
    protected void onPause() {
        // The SDK pauses before super.onPause, which mirrors onResume where it runs after super.
        SelsaTec.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        SelsaTec.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The SDK is shut down while the activity is still not destroyed, just before
        // super.onDestroy.
        SelsaTec.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, so the SDK sees results of
        // requests that are not its own as well.
        SelsaTec.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not finish the activity by
        // itself. What happens next is up to SelsaTec.onQuit.
        SelsaTec.onQuit();
    }
}
