/*
 * Exposes the game-facing API as static calls over several singletons: ads, payments, analytics,
 * an account user center and a leader board. onCreate must run first. It initialises the app core
 * and loads the JSON config, and only after that load does it read the tracker, host and
 * user-center settings. It then wires callback objects that forward events to the listeners held
 * by a Builder. The lifecycle methods pass pause, resume, destroy and activity results on to the
 * payment dispatcher, the ad manager and the user center, and most account and leader-board calls
 * answer at once through the stored callback with a failure value when their service was never
 * created.
 */
package com.selsatec.client;

import lib.eventbus.core.Dispatcher;
import lib.eventbus.core.EventBus;
import lib.eventbus.core.Route;
import lib.eventbus.core.RouteKey;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.landavo.AdConfig;
import com.landavo.AdCore;
import com.landavo.ApiClient;
import com.landavo.ApiRequest;
import com.landavo.UserCenterConfig;
import com.landavo.account.AccountCallback;
import com.landavo.account.AccountManager;
import com.landavo.account.ChallengeTask;
import com.landavo.account.InviteTask;
import com.landavo.account.LikeTask;
import com.landavo.account.LoginTask;
import com.landavo.account.LogoutTask;
import com.landavo.account.UserCenter;
import com.landavo.ads.AdManager;
import com.landavo.ads.CloseBannerTask;
import com.landavo.ads.MoreGameEvent;
import com.landavo.ads.ShowBannerTask;
import com.landavo.ads.ShowVideoTask;
import com.landavo.ads.VideoAd;
import com.landavo.analytics.Analytics;
import com.landavo.analytics.AnalyticsTracker;
import com.landavo.app.AppCore;
import com.landavo.app.FileStore;
import com.landavo.executor.TaskExecutor;
import com.landavo.webbridge.LeaderBoardCallback;
import com.landavo.webbridge.LeaderBoardManager;
import com.landavo.webbridge.LeaderBoardService;
import com.selsatec.client.support.NativeAdClickAdapter;
import com.selsatec.client.support.NativeAdHelper;
import com.selsatec.client.support.PaymentDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

import org.json.JSONObject;

/**
 * Holds no fields of its own; all state lives in the singletons that onCreate configures.
 */
public class SelsaTec {

    /**
     * Collects the optional listeners that onCreate's callback objects forward to. The callbacks
     * read these fields when each event arrives, not when onCreate runs, so a listener set on the
     * same builder afterwards still receives events. A listener left null makes its events be
     * dropped silently.
     */
    public static class Builder {
        RewardAdListener rewardAdListener;
        PaymentResultListener paymentResultListener;
        UserCenterListener userCenterListener;
        LeaderBoardListener leaderBoardListener;

        /**
         * Each setter stores its listener and returns the builder, so calls can be chained.
         */
        public Builder setRewardAdListener(RewardAdListener listener) {
            rewardAdListener = listener;
            return this;
        }

        public Builder setPaymentResultListener(PaymentResultListener listener) {
            paymentResultListener = listener;
            return this;
        }

        public Builder setUserCenterListener(UserCenterListener listener){
            userCenterListener = listener;
            return this;
        }

        public Builder setLeaderBoardListener(LeaderBoardListener listener){
            leaderBoardListener = listener;
            return this;
        }

    }

    public static void onCreate(Activity activity, SelsaTec.Builder builder) {
        // Ad and payment events from the ad manager and the payment dispatcher arrive here, and
        // each one is passed to the matching Builder listener if that listener is set.
        AdConfig adConfig = new AdConfig() {
            @Override
            public final void onReceiveReward(int channel) {
                if (builder.rewardAdListener != null) {
                    builder.rewardAdListener.onReceiveReward(channel);
                }
            }

            @Override
            public final void onPaymentSuccess(int which) {
                if (builder.paymentResultListener != null) {
                    builder.paymentResultListener.onPaymentSuccess(which);
                }
            }

            @Override
            public final void onPaymentFail(int which) {
                if (builder.paymentResultListener != null) {
                    builder.paymentResultListener.onPaymentFail(which);
                }
            }

            @Override
            public final void onPaymentSystemValid() {
                if (builder.paymentResultListener != null) {
                    builder.paymentResultListener.onPaymentSystemValid();
                }
            }

            @Override
            public final void onPaymentSystemError(final int errorno, final String msg) {
                // The error number is ignored and only the message is shown, as a short toast
                // using the application context rather than the activity, built inside a Runnable
                // handed to AppCore.post.
                AppCore.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppCore.getInstance().appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };

        // Must run before the config steps below, since they take the package name, version code
        // and file paths from AppCore.
        AppCore.init(activity, "selsatec", ".cache");

        // Load the cached config; on failure fall back to the default copy and cache it
        AdCore adCore = AdCore.getInstance();
        // The cache name joins the package name and version code, so an app update reads a new
        // file and falls back to the asset default once; package com.x at version 12 gives
        // config_com.x12.
        adCore.configPath = AppCore.getFilePath("config_" + AppCore.getInstance().packageName + AppCore.getInstance().versionCode);
        // A missing cache leaves the text null, which the JSONObject constructor rejects, so both
        // a missing and an unparsable cache reach the fallback.
        String configText = FileStore.getInstance().exists(adCore.configPath, false) ? FileStore.getInstance().readText(adCore.configPath) : null;
        JSONObject config;
        try {
            config = new JSONObject(configText);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The asset is read under the same path as the cache, and it is written to the
                // cache before it is parsed, so a default that fails to parse is still stored.
                String defaultText = FileStore.getInstance().readAssetText(adCore.configPath);
                FileStore.getInstance().write(adCore.configPath, defaultText.getBytes());
                config = new JSONObject(defaultText);
            } catch (Exception e2) {
                e2.printStackTrace();
                // When neither source works, load receives null.
                config = null;
            }
        }
        // Everything after this reads values that load fills in, such as the medium, tracker
        // settings, hosts and user-center settings.
        adCore.load(activity, config);

        AppCore.setMedium(AdCore.getInstance().medium);

        Analytics analytics = Analytics.getInstance();
        try {
            // The tracker class is picked by the configured name, so name x loads
            // com.selsatec.x.Tracker. Any failure, including a class that is not an
            // AnalyticsTracker, is only printed and leaves analytics.tracker unchanged.
            AnalyticsTracker tracker = Class.forName(String.format("com.selsatec.%s.Tracker", AdCore.getInstance().trackerConfig.name))
                    .asSubclass(AnalyticsTracker.class).newInstance();
            tracker.init(activity, AdCore.getInstance().trackerConfig.appKey, "");
            analytics.tracker = tracker;
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient apiClient = ApiClient.getInstance();
        apiClient.executor = new TaskExecutor(3);
        // The client is marked not ready before any request is queued.
        apiClient.setReady(false);
        ArrayList<String> hosts = AdCore.getInstance().hosts;
        // Without a host there is no server to ask, and the game runs on the config it has.
        if (hosts.size() > 0) {
            // Only the first host is used; the request targets its api/data path with the
            // parameters from buildParams.
            String url = String.format("http://%s/api/data", hosts.get(0));
            TaskExecutor executor = apiClient.executor;
            HashMap<String, String> params = ApiClient.buildParams();
            executor.execute(new ApiRequest(apiClient, url, params));
        }

        // The ad manager receives adConfig, which is how reward and payment events reach the
        // Builder's listeners.
        AdManager.getInstance().init(activity, adConfig);

        // Held weakly, so this reference does not by itself keep the activity alive; onResume
        // replaces it with the resumed activity.
        NativeAdHelper.currentActivity = new WeakReference<Activity>(activity);

        // The payment dispatcher shares the same adConfig, so its success and failure results
        // reach the payment listener.
        PaymentDispatcher.startPayment(activity, adConfig);

        // Login, invite, challenge and like results from the user center are forwarded to the
        // Builder's user-center listener when one is set.
        AccountCallback accountCallback = new AccountCallback() {
            @Override
            public void onReceiveLoginResult(boolean isLogin) {
                if (builder.userCenterListener != null) {
                    builder.userCenterListener.onReceiveLoginResult(isLogin);
                }
            }

            @Override
            public void onReceiveInviteResult(boolean isSuccess) {
                if (builder.userCenterListener != null) {
                    builder.userCenterListener.onReceiveInviteResult(isSuccess);
                }
            }

            @Override
            public void onReceiveChallengeResult(int challengeId) {
                if (builder.userCenterListener != null) {
                    builder.userCenterListener.onReceiveChallengeResult(challengeId);
                }
            }

            @Override
            public void onReceiveLikeResult(boolean isSuccess) {
                if (builder.userCenterListener != null) {
                    builder.userCenterListener.onReceiveLikeResult(isSuccess);
                }
            }
        };
        AccountManager accountManager = AccountManager.getInstance();
        // The user center is built only once. If one survives from an earlier onCreate it is kept,
        // still initialised with the earlier callback, while the callback field below is replaced
        // every time. onDestroy clears it, so the next onCreate builds a fresh one.
        if (accountManager.userCenter == null) {
            UserCenterConfig userCenterConfig = AdCore.getInstance().userCenterConfig;
            if (userCenterConfig != null) {
                // Config name x loads com.selsatec.uc.x.UserCenter. A failed load or init leaves
                // userCenter null, and the account calls then use their fallbacks.
                String className = String.format("com.selsatec.uc.%s.UserCenter", userCenterConfig.name);
                try {
                    UserCenter userCenter = Class.forName(className).asSubclass(UserCenter.class).newInstance();
                    userCenter.init(activity, accountCallback);
                    accountManager.userCenter = userCenter;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Set even when no user center exists, so the fallbacks in login, invite, challenge and
        // like can still report failure.
        accountManager.callback = accountCallback;

        // Submit and load results are forwarded to the Builder's leader-board listener when one is
        // set.
        LeaderBoardCallback leaderBoardCallback = new LeaderBoardCallback() {
            @Override
            public void onSubmitSuccess(String leaderBoardId) {
                if (builder.leaderBoardListener != null) {
                    builder.leaderBoardListener.onSubmitSuccess(leaderBoardId);
                }
            }

            @Override
            public void onSubmitFailure(String leaderBoardId) {
                if (builder.leaderBoardListener != null) {
                    builder.leaderBoardListener.onSubmitFailure(leaderBoardId);
                }
            }

            @Override
            public void onLoadSuccess(String leaderBoardId, String data) {
                if (builder.leaderBoardListener != null) {
                    builder.leaderBoardListener.onLoadSuccess(leaderBoardId, data);
                }
            }

            @Override
            public void onLoadFailure(String leaderBoardId) {
                if (builder.leaderBoardListener != null) {
                    builder.leaderBoardListener.onLoadFailure(leaderBoardId);
                }
            }
        };
        LeaderBoardManager leaderBoardManager = LeaderBoardManager.getInstance();
        // Assigned before the service is created, so leader-board calls can report failure through
        // it even if creation below fails.
        leaderBoardManager.callback = leaderBoardCallback;
        // The name is fixed, giving com.selsatec.our.LeaderBoard. Unlike the user center, a new
        // service is tried on every onCreate; if that fails, any earlier service stays in place.
        String leaderBoardClass = String.format("com.selsatec.%s.LeaderBoard", "our");
        try {
            LeaderBoardService leaderBoard = Class.forName(leaderBoardClass).asSubclass(LeaderBoardService.class).newInstance();
            leaderBoard.init(activity, leaderBoardCallback);
            leaderBoardManager.leaderBoard = leaderBoard;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start and stop only affect the payment dispatcher.
     */
    public static void onStart() {
        PaymentDispatcher.prepare();
    }

    public static void onStop() {
        PaymentDispatcher.release();
    }

    /**
     * The payment dispatcher is reset before the user center, if present, is paused.
     */
    public static void onPause() {
        PaymentDispatcher.reset();
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            accountManager.userCenter.onPause();
        }
    }

    /**
     * The weak activity reference is refreshed first, so showNativeAdScrollView adds views to this
     * activity's window. The ad manager, payment dispatcher and user center are then resumed in
     * that order.
     */
    public static void onResume(Activity activity) {
        NativeAdHelper.currentActivity = new WeakReference<Activity>(activity);
        AdManager.getInstance().onResume(activity);
        PaymentDispatcher.attach(activity);
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            accountManager.userCenter.onResume(activity);
        }
    }

    /**
     * Clearing userCenter after its onDestroy is what lets the next onCreate build a new one; the
     * leader board and tracker are left as they are.
     */
    public static void onDestroy() {
        AdManager.onDestroy();
        PaymentDispatcher.dispose();
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            accountManager.userCenter.onDestroy();
            accountManager.userCenter = null;
        }
    }

    /**
     * Results go to the user center first, then to the ad manager, which is not given the request
     * data, then to the payment dispatcher.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            accountManager.userCenter.onActivityResult(requestCode, resultCode, data);
        }
        AdManager.onActivityResult();
        PaymentDispatcher.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Banner show and close are handed to AppCore.post as tasks instead of calling the ad manager
     * directly.
     */
    public static void showBanner(int pos) {
        AdManager adManager = AdManager.getInstance();
        AppCore.post(new ShowBannerTask(adManager, pos));
    }

    public static void closeBanner() {
        AdManager adManager = AdManager.getInstance();
        AppCore.post(new CloseBannerTask(adManager));
    }

    public static void moreGame() {
        // Posts a MoreGameEvent on the app's event bus and delivers it to every matching route
        EventBus eventBus = AppCore.getInstance().eventBus;
        MoreGameEvent event = new MoreGameEvent();
        // The event is keyed by its class and the tag default_tag, and this key is queued before
        // the loop starts.
        eventBus.localEvents.get().offer(new RouteKey(event.getClass(), "default_tag"));
        Dispatcher dispatcher = eventBus.dispatcher;
        Queue<RouteKey> queue = dispatcher.eventBus.localEvents.get();
        // The loop runs until the queue is empty, so keys queued by handlers during dispatch are
        // also processed. Each polled key may match several keys, and every route under each match
        // gets the same event object through the handler for its thread mode.
        while (queue.size() > 0) {
            for (RouteKey key : dispatcher.findMatchedKeys(queue.poll(), event)) {
                List<Route> routes = EventBus.getRoutes(dispatcher.eventBus).get(key);
                // Matched keys with no registered routes are skipped.
                if (routes != null) {
                    for (Route route : routes) {
                        dispatcher.getHandler(route.threadMode).handleEvent(route, event);
                    }
                }
            }
        }
    }

    /**
     * Unlike the banner and reward calls, this goes straight to the ad manager without
     * AppCore.post.
     */
    public static void showFullAd(String slot) {
        AdManager.getInstance().showFullAd(slot);
    }

    public static void showRewardAd(int reward) {
        AdManager adManager = AdManager.getInstance();
        AppCore.post(new ShowVideoTask(adManager, reward));
    }

    public static boolean hasRewardAd() {
        // Returns true as soon as one video ad reports ready, and false when none are ready or the
        // list is empty.
        for (VideoAd videoAd : AdManager.getInstance().videos.videos) {
            if (videoAd.isReady()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNativeAd(String slot, int level) {
        return AdManager.hasAd(slot, level);
    }

    /**
     * Defaults to the large common layout. The click listener is wrapped in NativeAdClickAdapter
     * before it reaches the ad manager.
     */
    public static View peekNativeAdView(String slot, int level, ClientNativeAd.NativeAdClickListener listener) {
        return peekNativeAdViewWithLayout(slot, level, R.layout.native_ad_common_large, listener);
    }

    public static View peekNativeAdViewWithLayout(String slot, int level, int layout, ClientNativeAd.NativeAdClickListener listener) {
        return AdManager.obtainNativeView(slot, level, layout, new NativeAdClickAdapter(listener));
    }

    /**
     * All scroll-view overloads end in the seven-argument form. Where not given, they fill in the
     * common child layout, the scroller pager layout and a null scroll listener.
     */
    public static View peekNativeAdScrollView(String slot, int level, int mode, ClientNativeAd.NativeAdClickListener clickListener) {
        return peekNativeAdScrollViewWithLayout(slot, level, mode, R.layout.native_ad_common, R.layout.native_ad_scroller_view ,
                clickListener, null);
    }

    public static View peekNativeAdScrollView(String slot, int level, int mode, ClientNativeAd.NativeAdClickListener clickListener, ClientNativeAd.NativeAdScrollListener scrollListener) {
        return peekNativeAdScrollViewWithLayout(slot, level, mode, R.layout.native_ad_common, R.layout.native_ad_scroller_view ,
                clickListener, scrollListener);
    }

    public static View peekNativeAdScrollViewWithLayout(String slot, int level, int mode, int childLayout, ClientNativeAd.NativeAdClickListener clickListener, ClientNativeAd.NativeAdScrollListener scrollListener) {
        return peekNativeAdScrollViewWithLayout(slot, level, mode, childLayout, R.layout.native_ad_scroller_view, clickListener, scrollListener);
    }

    public static View peekNativeAdScrollViewWithLayout(String slot, int level, int mode, int childLayout, int pagerLayout, ClientNativeAd.NativeAdClickListener clickListener, ClientNativeAd.NativeAdScrollListener scrollListener) {
        return NativeAdHelper.createNativeAdView(slot, level, mode, childLayout, pagerLayout, clickListener, scrollListener);

    }

    /**
     * Does nothing if the weakly held activity is gone or no view is created. The slot's scroll
     * view is removed through NativeAdHelper only after a new view exists, so a failed creation
     * keeps whatever is already on screen.
     */
    public static void showNativeAdScrollView(String slot, int level, int pos) {
        if (null != NativeAdHelper.currentActivity.get()) {
            View adView = NativeAdHelper.createNativeAdView(slot, level, 2, R.layout.native_ad_common, R.layout.native_ad_scroller_view , null, null);
            if (null != adView) {
                NativeAdHelper.removeScrollView(slot);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // pos is a percentage of screen height: with pos 25 and screenHeight 1920, 1920 /
                // 100.0 = 19.2, and 25 * 19.2 gives a top margin of 480.
                lp.topMargin = (int)(pos * (AppCore.getInstance().screenHeight / 100.0F));
                // The tag ties the view to its slot, so slot menu gives native_scroll_menu.
                adView.setTag("native_scroll_" + slot);
                // The window's decor view is cast to FrameLayout, and the view is added at full
                // width and its own height.
                FrameLayout frameLayout = ((FrameLayout)NativeAdHelper.currentActivity.get().getWindow().getDecorView());
                frameLayout.addView(adView, lp);
            }
        }
    }

    public static void hideNativeAdScrollView(String slot) {
        NativeAdHelper.removeScrollView(slot);
    }

    public static void destroyNativeAdView(String slot, View adView) {
        AdManager.releaseNativeView(slot, adView);
    }

    public static void track(String category, String action, String label, int score) {
        Analytics.getInstance().track(category, action, label, score);
    }

    /**
     * Short form: the action also serves as the label, and the score is 1.
     */
    public static void track(String category, String action) {
        Analytics.getInstance().track(category, action, action, 1);
    }

    /**
     * pay and query pass the same which value to dispatchStart and dispatchEnd respectively.
     */
    public static void pay(int which) {
        PaymentDispatcher.dispatchStart(which);
    }

    public static void query(int which) {
        PaymentDispatcher.dispatchEnd(which);
    }

    public static void share() {
        AppCore.share(AdCore.getInstance().shareText);
    }

    public static void rateUs() {
        AppCore.rateApp();
    }

    /**
     * Returns the text of an empty JSON object when the config gave no extra data.
     */
    public static String getExtraData() {
        String extraData = AdCore.getInstance().extraData;
        return extraData == null ? "{}" : extraData;
    }

    /**
     * Quitting shows the full-screen ad for the exit slot.
     */
    public static void onQuit() {
        AdManager.getInstance().showFullAd("exit");
    }

    /**
     * Without a user center, a false login result is reported at once on the calling thread.
     * Nothing happens if the callback is also unset.
     */
    public static void login() {
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            AppCore.post(new LoginTask(accountManager));
        } else if (accountManager.callback != null) {
            accountManager.callback.onReceiveLoginResult(false);
        }
    }

    /**
     * Unlike the other account calls, logout has no fallback, so without a user center nothing is
     * reported.
     */
    public static void logout() {
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            AppCore.post(new LogoutTask(accountManager));
        }
    }

    public static boolean isLogin(){
        AccountManager accountManager = AccountManager.getInstance();
        return accountManager.userCenter != null ? accountManager.userCenter.isLogin() : false;
    }

    public static void invite() {
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            AppCore.post(new InviteTask(accountManager));
        } else if (accountManager.callback != null) {
            accountManager.callback.onReceiveInviteResult(false);
        }
    }

    /**
     * The fallback reports challenge id 0.
     */
    public static void challenge(String id, String msg) {
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            AppCore.post(new ChallengeTask(accountManager, id, msg));
        } else if (accountManager.callback != null) {
            accountManager.callback.onReceiveChallengeResult(0);
        }
    }

    /**
     * Without a user center, me and friends return the text of an empty JSON object and an empty
     * JSON array.
     */
    public static String me() {
        AccountManager accountManager = AccountManager.getInstance();
        return accountManager.userCenter == null ? "{}" : accountManager.userCenter.getMe();
    }

    public static String friends() {
        AccountManager accountManager = AccountManager.getInstance();
        return accountManager.userCenter == null ? "[]" : accountManager.userCenter.getFriends();
    }

    public static void like() {
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.userCenter != null) {
            AppCore.post(new LikeTask(accountManager));
        } else if (accountManager.callback != null) {
            accountManager.callback.onReceiveLikeResult(false);
        }
    }

    /**
     * Without a service, the given id is reported as a submit failure through the callback; with
     * one, the result is left to the service.
     */
    public static void submitScore(String leaderBoardId, long score, String metadata){
        LeaderBoardManager leaderBoardManager = LeaderBoardManager.getInstance();
        if (leaderBoardManager.leaderBoard != null) {
            leaderBoardManager.leaderBoard.submitScore(leaderBoardId, score, metadata);
        } else if (leaderBoardManager.callback != null) {
            leaderBoardManager.callback.onSubmitFailure(leaderBoardId);
        }
    }

    /**
     * Both load calls fall back to onLoadFailure. This one passes start, end and the friends text
     * to loadRank, while the global form calls loadScore without friends.
     */
    public static void loadLeaderBoard(String leaderBoardId, int start, int end, String friends){
        LeaderBoardManager leaderBoardManager = LeaderBoardManager.getInstance();
        if (leaderBoardManager.leaderBoard != null) {
            leaderBoardManager.leaderBoard.loadRank(leaderBoardId, start, end, friends);
        } else if (leaderBoardManager.callback != null) {
            leaderBoardManager.callback.onLoadFailure(leaderBoardId);
        }
    }

    public static void loadGlobalLeaderBoard(String leaderBoardId, int start, int end){
        LeaderBoardManager leaderBoardManager = LeaderBoardManager.getInstance();
        if (leaderBoardManager.leaderBoard != null) {
            leaderBoardManager.leaderBoard.loadScore(leaderBoardId, start, end);
        } else if (leaderBoardManager.callback != null) {
            leaderBoardManager.callback.onLoadFailure(leaderBoardId);
        }
    }
}
