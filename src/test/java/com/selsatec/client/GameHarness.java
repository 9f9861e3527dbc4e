/*
 * Base class for the game tests, run under Robolectric. It caches a config, builds an activity,
 * then starts the game with listeners that write a short line to heard for each callback. The main
 * looper is driven by hand: idle runs posted work, and later moves the clock. After each test the
 * banner is closed and the game destroyed.
 */
package com.selsatec.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.landavo.ads.AdManager;
import com.landavo.app.AppCore;
import com.landavo.app.FileStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a game as a host does, on a cached copy of the example's config with its hosts at a given
 * address (port 1 answers nothing), or with nothing cached, and keeps what the game's listeners hear.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    /**
     * A copy-on-write list, so await can walk it while a callback on another thread adds a line.
     */
    protected final List<String> heard = new CopyOnWriteArrayList<>();
    protected Activity activity;

    protected static JSONObject config(String host) throws Exception {
        InputStream in = GameHarness.class.getResourceAsStream("/standin/config.json");
        // The "\A" delimiter makes next() return the whole stream as one token. Every "${host}"
        // placeholder in it is replaced by the given host.
        return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("${host}", host));
    }

    /** Caches the config as the game's, and makes the game's activity. */
    protected Activity cache(JSONObject config) {
        // The ad manager is process-wide and each onCreate adds its networks: one game a test.
        AdManager.getInstance().banners.bannerAds.clear();
        AdManager.getInstance().videos.videos.clear();
        // Sets up the app store before anything is written to FileStore.
        AppCore.init(RuntimeEnvironment.getApplication(), "selsatec", ".cache");
        // With null config nothing is written, so the game starts with no cached copy.
        if (config != null) {
            FileStore.getInstance().write("config_com.selsatec.client1", config.toString().getBytes());
        }
        // Kept in the field, so that start and the Cocos tests can pass it to onResume.
        return activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected Activity start(JSONObject config) {
        cache(config);
        // Each listener writes one line per callback, e.g. onPaymentSuccess(4) writes "paid 4".
        // Tests compare these lines exactly or by prefix.
        SelsaTec.onCreate(activity, new SelsaTec.Builder()
                .setRewardAdListener(reward -> heard.add("reward " + reward))
                .setPaymentResultListener(new PaymentResultListener() {
                    @Override public void onPaymentSuccess(int id) { heard.add("paid " + id); }
                    @Override public void onPaymentFail(int id) { heard.add("unpaid " + id); }
                    @Override public void onPaymentSystemValid() { heard.add("payment ready"); }
                })
                .setUserCenterListener(new UserCenterListener() {
                    @Override public void onReceiveLoginResult(boolean result) { heard.add("login " + result); }
                    @Override public void onReceiveInviteResult(boolean result) { heard.add("invite " + result); }
                    @Override public void onReceiveChallengeResult(int id) { heard.add("challenge " + id); }
                    @Override public void onReceiveLikeResult(boolean result) { heard.add("like " + result); }
                })
                .setLeaderBoardListener(new LeaderBoardListener() {
                    @Override public void onSubmitSuccess(String board) { heard.add("submitted " + board); }
                    @Override public void onSubmitFailure(String board) { heard.add("not submitted " + board); }
                    @Override public void onLoadSuccess(String board, String data) { heard.add("loaded " + board + " " + data); }
                    @Override public void onLoadFailure(String board) { heard.add("not loaded " + board); }
                }));
        SelsaTec.onResume(activity);
        return activity;
    }

    /**
     * Runs after every test. The final idle lets work posted by onDestroy finish before the next
     * test starts.
     */
    @After
    public void stopGame() {
        SelsaTec.closeBanner();
        SelsaTec.onDestroy();
        idle();
    }

    protected static void idle() {
        // Runs every task on the main looper that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(int seconds) {
        // Moves the main looper's clock forward, running delayed posts that fall due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits, bounded, until a listener hears something that starts with the prefix. */
    protected String await(String prefix) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. Returns the first matching line, or null on
        // timeout.
        for (int i = 0; i < 100; i++) {
            // Listener callbacks posted to the main thread are only delivered here.
            idle();
            for (String line : heard) {
                if (line.startsWith(prefix)) {
                    return line;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    protected static Intent nextStarted() {
        // Robolectric removes the intent as it returns it, so each call sees the next start, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
