/*
 * Robolectric tests of each network wrapper: AdMob, Facebook, Unity, Vungle and the analytics
 * tracker. Loads finish only when the main looper is idled, so each test checks state before and
 * after idling. The test registers itself on the app bus, and the name of each show event becomes
 * evidence that a load or dismissal happened. Private fields are read or swapped through field to
 * reach into the wrappers.
 */
package com.selsatec;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.a_2;
import com.facebook.ads.c;
import com.facebook.ads.j;
import com.facebook.ads.p;
import com.google.android.gms.analytics.o;
import com.landavo.NativeConfig;
import com.landavo.ads.*;
import com.landavo.app.AppCore;
import com.selsatec.admob.Banner;
import com.selsatec.admob.Native;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.*;

import lib.eventbus.core.Subscriber;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkWrappersTest {
    Activity activity;
    final List<Object> heard = new ArrayList<>();

    /**
     * Logs the name of each HideListener posted on tag show.
     */
    @Subscriber(tag = "show") void onShow(HideListener event) {
        heard.add(event.name);
    }

    @Before public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppCore.init(activity, "test", "sdk");
        AppCore.getInstance().eventBus.register(this);
    }

    /**
     * Reads a field by name, setting it first when a value is passed; only the object's own class
     * is searched, not its superclasses.
     */
    static Object field(Object owner, String name, Object... value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        if (value.length > 0) f.set(owner, value[0]);
        return f.get(owner);
    }

    /**
     * Every native config here has a 320 by 50 size; only the unit id and options vary.
     */
    static NativeConfig config(String unitId, int options) {
        NativeConfig config = new NativeConfig();
        config.adUnitId = unitId;
        config.options = options;
        config.width = 320;
        config.height = 50;
        return config;
    }

    /**
     * A ten-character unit id makes no ad at all: no interstitial, no ready state, no native view
     * and no show event even after idling.
     */
    @Test public void admobUnitIdOfTenCharsCreatesNoAd() throws Exception {
        com.selsatec.admob.Full full = new com.selsatec.admob.Full();
        full.init(activity, "0123456789");
        Native nat = new Native();
        nat.init(activity, "slot", "admob", config("0123456789", 1));
        idleMainLooper();
        assertNull(field(full, "interstitialAd"));
        assertFalse(full.isReady("t"));
        assertNull(nat.createView(0, false, null, null));
        assertTrue(heard.isEmpty());
    }

    @Test public void admobFullLoadIsAnnouncedAndShowLoadsAnother() throws Exception {
        com.selsatec.admob.Full full = new com.selsatec.admob.Full();
        full.init(activity, "ca-app-pub-1/2");
        assertFalse(full.isReady("t"));
        idleMainLooper();
        // The finished load is what posts show, here with admob.
        assertEquals(Arrays.asList("admob"), heard);
        assertTrue(full.isReady("t"));
        Object shown = field(full, "interstitialAd");
        full.show("t");
        // show replaces interstitialAd at once, and the new one is not ready until the next idle.
        assertNotSame(shown, field(full, "interstitialAd"));
        assertFalse(full.isReady("t"));
        idleMainLooper();
        assertTrue(full.isReady("t"));
    }

    @Test public void admobNativeIsReadyOncePerLoadedLoad() {
        Native nat = new Native();
        nat.init(activity, "slot", "admob", config("ca-app-pub-1/2", 1));
        // Ready right after init, then not on the next call, so each loaded ad is handed out once.
        assertTrue(nat.isReady());
        assertFalse(nat.isReady());
        nat.load();
        // A load alone is not ready until idled; after one idle, another load makes it ready for a
        // single call.
        assertFalse(nat.isReady());
        idleMainLooper();
        assertEquals(1, nat.getAvailableCount());
        nat.load();
        assertTrue(nat.isReady());
        assertFalse(nat.isReady());
    }

    @Test public void admobNativeClickReachesConfigUntilReleased() {
        Native nat = new Native();
        nat.init(activity, "slot", "admob", config("ca-app-pub-1/2", 1));
        idleMainLooper();
        List<AdItem> clicks = new ArrayList<>();
        // Created with a click callback that gathers the items it is given.
        View view = nat.createView(0, false, null, clicks::add);
        new FrameLayout(activity).addView(view);
        view.performClick();
        assertEquals(Arrays.asList(nat.getAdData()), clicks);
        // release takes the view off its parent and also stops later clicks from reaching the
        // callback.
        nat.release(view);
        assertNull(view.getParent());
        view.performClick();
        assertEquals(1, clicks.size());
    }

    /**
     * Logs what each of the two one-argument methods receives; the others do nothing.
     */
    static class Heard implements p {
        final List<Object> events = new ArrayList<>();
        public void a(c error) { events.add(error); }
        public void a(a_2 ad) { events.add(ad); }
        public void a() {}
        public void b() {}
    }

    @Test public void facebookFullIsReadyLoadsWhenNotLoaded() throws Exception {
        com.selsatec.facebook.Full full = new com.selsatec.facebook.Full();
        j fresh = new j(activity, "123456");
        // The object goes in without init, so isReady itself must start the load.
        field(full, "interstitialAd", fresh);
        assertFalse(full.isReady("t"));
        idleMainLooper();
        assertTrue(fresh.b);
        assertTrue(full.isReady("t"));
    }

    @Test public void facebookFullShowReportsErrorWhenNotLoaded() throws Exception {
        com.selsatec.facebook.Full full = new com.selsatec.facebook.Full();
        full.init(activity, "123456");
        j fresh = new j(activity, "123456");
        Heard heardBy = new Heard();
        fresh.d = heardBy;
        field(full, "interstitialAd", fresh);
        full.show("t");
        // Showing an ad that never loaded hands c.e to its listener, and a new ad replaces it.
        assertEquals(Arrays.asList(c.e), heardBy.events);
        assertNotSame(fresh, field(full, "interstitialAd"));
    }

    @Test public void facebookFullShowsStartedAdAndAnnouncesDismissal() {
        com.selsatec.facebook.Full full = new com.selsatec.facebook.Full();
        full.init(activity, "123456");
        idleMainLooper();
        assertTrue(full.isReady("t"));
        full.show("t");
        // The dismissal event comes only after idling, not during show.
        assertTrue(heard.isEmpty());
        idleMainLooper();
        assertEquals(Arrays.asList("facebook"), heard);
    }

    @Test public void facebookNativeRoundRobinWrapsReuse() throws Exception {
        com.selsatec.facebook.Native nat = new com.selsatec.facebook.Native();
        // Options 2; the test shows two different ads come back.
        nat.init(activity, "slot", "facebook", config("123_456", 2));
        assertFalse(nat.isReady());
        idleMainLooper();
        AdItem first = nat.getAdData(), second = nat.getAdData();
        // Two calls use both ads, so it is no longer ready.
        assertFalse(nat.isReady());
        AdItem third = nat.getAdData();
        assertEquals("facebook", third.getKey());
        assertNotEquals(first.getTitle(), second.getTitle());
        assertEquals(first.getTitle(), third.getTitle());
        // The third call repeats the first title but wraps a new ad object; load then makes it
        // ready again.
        assertNotSame(field(first, "ad"), field(third, "ad"));
        nat.load();
        assertTrue(nat.isReady());
    }

    @Test public void bannerListenerMarksLoadedThenTellsHolder() {
        BannerHolder holder = AdManager.getInstance().banners;
        holder.bannerAds.clear();
        holder.activityRef = new WeakReference<>(activity);
        holder.container = new FrameLayout(activity);
        // The holder is told to show before the banner exists, so the banner's finished load is
        // what fills the container.
        holder.show(0);
        Banner banner = new Banner();
        banner.init(activity, "ca-app-pub-1/2", holder);
        holder.bannerAds.add(banner);
        assertFalse(banner.isLoaded());
        idleMainLooper();
        assertTrue(banner.isLoaded());
        assertSame(banner.getView(), holder.container.getChildAt(0));
        // The holder belongs to the shared AdManager, so it is closed to leave no container
        // behind.
        holder.close();
    }

    /**
     * Logs each reward channel; the payment methods do nothing.
     */
    static class Rewards extends ArrayList<Integer> implements com.landavo.AdConfig {
        public void onReceiveReward(int channel) { add(channel); }
        public void onPaymentSuccess(int which) {}
        public void onPaymentFail(int which) {}
        public void onPaymentSystemValid() {}
        public void onPaymentSystemError(int errorno, String msg) {}
    }

    @Test public void unityPaysTheLatestShowsReward() {
        Rewards rewards = new Rewards();
        com.selsatec.unity.Video video = new com.selsatec.unity.Video();
        video.init(activity, "game1", rewards);
        idleMainLooper();
        video.show(5);
        // Two shows before the looper runs: only the later channel, 7, is paid, and once.
        video.show(7);
        idleMainLooper();
        assertEquals(Arrays.asList(7), rewards);
    }

    @Test public void vunglePaysOnViewEnd() {
        Rewards rewards = new Rewards();
        com.selsatec.vungle.Video video = new com.selsatec.vungle.Video();
        video.init(activity, "app1", rewards);
        idleMainLooper();
        assertTrue(video.isReady());
        video.show(3);
        // The reward waits for the idle and then pays the show's channel, 3.
        assertTrue(rewards.isEmpty());
        idleMainLooper();
        assertEquals(Arrays.asList(3), rewards);
        video.release();
    }

    @Test public void gaTrackRecordsOneHit() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        com.selsatec.ga.Tracker tracker = new com.selsatec.ga.Tracker();
        int sent = o.hits.size();
        tracker.track("lost", "early", "x", 1);
        // The track before init is never recorded: the count below grows by one for both calls.
        tracker.init(activity, "UA-1", "game");
        // The default handler is put back after init, so later tests keep the one they had.
        Thread.setDefaultUncaughtExceptionHandler(before);
        tracker.track("level", "end", "boss", 42);
        assertEquals(sent + 1, o.hits.size());
        Map<String, String> hit = o.hits.get(sent);
        // The one hit carries category, action, label, value and the tracker id passed to init.
        assertEquals("level/end/boss/42/UA-1", hit.get("&ec") + "/" + hit.get("&ea") + "/"
                + hit.get("&el") + "/" + hit.get("&ev") + "/" + hit.get("&tid"));
    }
}
