/*
 * Static entry points the game calls, each forwarding to the SelsaTec method of the same or a
 * close name. onCreate installs listeners that turn every leaderboard, payment, reward and account
 * result into one of five native calls: lb, pr, pv, rr or sns. A few wrappers add fixed arguments,
 * such as the 3 and 2 passed for native ad views. The lifecycle methods pass Activity events
 * through unchanged.
 */
package com.selsatec.client;

import android.app.Activity;
import android.content.Intent;

/**
 * Static bridge from the Cocos game engine to SelsaTec; results are sent back through the native
 * methods declared at the end.
 */
public class Cocos {
    /**
     * Type codes passed as the first argument of sns, one for each kind of account result.
     */
    public static final int SNS_RESULT_LOGIN = 1, SNS_RESULT_INVITE = 2, SNS_RESULT_CHALLENGE = 3, SNS_RESULT_LIKE = 4;

    /**
     * Must run before other calls, since it registers every listener with SelsaTec in one builder.
     */
    public static void onCreate(Activity activity) {
        SelsaTec.Builder builder = new SelsaTec.Builder();
        // Leaderboard results map to lb: the first flag is true for a submit and false for a load,
        // the second flag is success, and data is empty except on a successful load.
        builder.setLeaderBoardListener(new LeaderBoardListener() {
            @Override public void onSubmitSuccess(String tag) {
                lb(true, true, tag, "");
            }
            @Override public void onSubmitFailure(String tag) {
                lb(true, false, tag, "");
            }
            @Override public void onLoadSuccess(String tag, String data) {
                lb(false, true, tag, data);
            }
            @Override public void onLoadFailure(String tag) {
                lb(false, false, tag, "");
            }
        }).setPaymentResultListener(new PaymentResultListener() {
            // Payment results pass the product identifier and a success flag to pr; pv takes no
            // arguments and marks that the payment system is valid.
            @Override public void onPaymentSuccess(int identifier) {
                pr(identifier, true);
            }
            @Override public void onPaymentFail(int identifier) {
                pr(identifier, false);
            }
            @Override public void onPaymentSystemValid() {
                pv();
            }
        }).setRewardAdListener(new RewardAdListener() {
            @Override public void onReceiveReward(int reward) {
                rr(reward);
            }
        }).setUserCenterListener(new UserCenterListener() {
            // All account results go through sns with a type code; the third argument is zero
            // except for challenges.
            @Override public void onReceiveLoginResult(boolean result) {
                sns(SNS_RESULT_LOGIN, result, 0);
            }
            @Override public void onReceiveInviteResult(boolean result) {
                sns(SNS_RESULT_INVITE, result, 0);
            }
            @Override public void onReceiveChallengeResult(int challengeId) {
                // A challenge id of 0 is reported as failure, and any other id as success and
                // passed along. Example: id 7 gives sns(3, true, 7).
                sns(SNS_RESULT_CHALLENGE, challengeId != 0, challengeId);
            }
            @Override public void onReceiveLikeResult(boolean likeResult) {
                sns(SNS_RESULT_LIKE, likeResult, 0);
            }
        });
        SelsaTec.onCreate(activity, builder);
    }

    public static void onStart() {
        SelsaTec.onStart();
    }

    public static void onStop() {
        SelsaTec.onStop();
    }

    public static void onPause() {
        SelsaTec.onPause();
    }

    /**
     * Unlike the other lifecycle calls, onResume passes the Activity to SelsaTec again.
     */
    public static void onResume(Activity activity) {
        SelsaTec.onResume(activity);
    }

    public static void onDestroy() {
        SelsaTec.onDestroy();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SelsaTec.onActivityResult(requestCode, resultCode, data);
    }

    public static void showBanner(int location) {
        SelsaTec.showBanner(location);
    }

    public static void closeBanner() {
        SelsaTec.closeBanner();
    }

    public static void showFullAd(String tag) {
        SelsaTec.showFullAd(tag);
    }

    /**
     * The reward listener receives the reward given here, once the video has played.
     */
    public static void showRewardAd(int reward) {
        SelsaTec.showRewardAd(reward);
    }

    public static boolean hasRewardAd() {
        return SelsaTec.hasRewardAd();
    }

    public static void pay(int identifier) {
        SelsaTec.pay(identifier);
    }

    public static void query(int identifier) {
        SelsaTec.query(identifier);
    }

    public static void share() {
        SelsaTec.share();
    }

    public static void rate() {
        SelsaTec.rateUs();
    }

    public static void moreGame() {
        SelsaTec.moreGame();
    }

    /**
     * Passes the same four arguments, in the same order, to SelsaTec.track.
     */
    public static void trackEvent(String category, String action, String label, int value) {
        SelsaTec.track(category, action, label, value);
    }

    public static void showNative(String id, int margin) {
        // Passes a fixed 3 between the id and the margin.
        SelsaTec.showNativeAdScrollView(id, 3, margin);
    }

    public static void hideNative(String id) {
        SelsaTec.hideNativeAdScrollView(id);
    }

    public static boolean hasNative(String id) {
        // Queries with a fixed 2 as the second argument, unlike the 3 that showNative uses.
        return SelsaTec.hasNativeAd(id, 2);
    }

    public static String getExtraData() {
        return SelsaTec.getExtraData();
    }

    public static void onQuit() {
        SelsaTec.onQuit();
    }

    public static void login() {
        SelsaTec.login();
    }

    public static void logout() {
        SelsaTec.logout();
    }

    public static boolean isLogin() {
        return SelsaTec.isLogin();
    }

    public static void invite() {
        SelsaTec.invite();
    }

    public static void challenge(String challengeName, String challengeScoreString) {
        SelsaTec.challenge(challengeName, challengeScoreString);
    }

    public static String me() {
        return SelsaTec.me();
    }

    public static String friends() {
        return SelsaTec.friends();
    }

    public static void like() {
        SelsaTec.like();
    }

    public static void submitScore(String leaderBoardTag, int deltaScore, String applyExtra) {
        SelsaTec.submitScore(leaderBoardTag, deltaScore, applyExtra);
    }

    public static void loadLeaderBoard(String leaderBoardTag, int start, int end, String friends) {
        SelsaTec.loadLeaderBoard(leaderBoardTag, start, end, friends);
    }

    public static void loadGlobalLeaderBoard(String leaderBoardTag, int start, int end) {
        SelsaTec.loadGlobalLeaderBoard(leaderBoardTag, start, end);
    }

    /**
     * These are implemented in native code, so if no native library provides them, any listener
     * call throws UnsatisfiedLinkError.
     */
    public static native void lb(boolean submit, boolean result, String path, String data);
    public static native void pr(int productIdentifier, boolean result);
    public static native void pv();
    public static native void rr(int rewardValue);
    /**
     * loginResult carries the success flag for every type, not only login; likeOrChallengeId is
     * non-zero only for challenges.
     */
    public static native void sns(int type, boolean loginResult, int likeOrChallengeId);
}
