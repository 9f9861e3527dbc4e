/*
 * Robolectric tests of the in-house event bus and of the network calls built on it. The bus tests
 * cover tag and type matching, delivery to the main thread and sticky events. The rest run
 * ApiRequest and the leaderboard against a local StandInServer: a good response is cached and
 * loaded into AdCore and sets off image downloads, a failed one leaves everything as it was, and
 * scores are ranked by each user's best.
 */
package com.selsatec;

import static org.junit.Assert.*;

import android.os.Looper;
import com.landavo.AdCore;
import com.landavo.ApiClient;
import com.landavo.ApiRequest;
import com.landavo.AppInfo;
import com.landavo.account.AccountManager;
import com.landavo.account.UserCenter;
import com.landavo.ads.HideListener;
import com.landavo.ads.MoreGameEvent;
import com.landavo.app.AppCore;
import com.landavo.app.FileStore;
import com.landavo.webbridge.LeaderBoardCallback;
import com.selsatec.client.SelsaTec;
import com.selsatec.our.LeaderBoard;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import lib.eventbus.core.EventBus;
import lib.eventbus.core.Subscriber;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EventBusAndApiTest {
    StandInServer server = new StandInServer();
    String host;

    /**
     * Logs each delivery as text. any has no tag, so it hears only default-tag posts; number and
     * text hear only tag t, and image hears HideListener only on tag download.
     */
    public static class Sink {
        final List<String> got = new CopyOnWriteArrayList<>();
        @Subscriber public void any(Object e) { got.add("any:" + e.getClass().getSimpleName()); }
        @Subscriber(tag = "t") public void number(Number n) { got.add("num:" + n); }
        @Subscriber(tag = "t") public void text(String s) { got.add("str:" + s); }
        @Subscriber(tag = "download") public void image(HideListener e) { got.add(e.type + ":" + e.id); }
    }

    @Before
    public void setUp() throws Exception {
        AppCore.init(RuntimeEnvironment.getApplication(), "selsatec", ".cache");
        // Config is read from and written to config_test, the file the API tests read back.
        AdCore.getInstance().configPath = "config_test";
        // Port 0 asks for any free port; host is then built from the port actually bound.
        server.start(0);
        host = "127.0.0.1:" + server.port();
    }

    @After
    public void tearDown() {
        server.stop();
        // Drops the proxy user center a leaderboard test installed.
        AccountManager.getInstance().userCenter = null;
    }

    /**
     * Runs the tasks queued on the main looper; posts from other threads and the download events
     * only arrive when this is called.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tagAndTypeMatchingOnTheMainThread() throws Exception {
        EventBus bus = new EventBus("test");
        Sink sink = new Sink();
        bus.register(sink);
        // Registering the same object twice still gives one delivery per event.
        bus.register(sink);
        bus.post(5, "t");
        bus.post("x", "default_tag");
        bus.post(2.5, "other");
        bus.post(new Object(), "t");
        // 5 on t reaches only number, x on default_tag only any; 2.5 on other and a plain Object
        // on t match no method.
        assertEquals(Arrays.asList("num:5", "any:String"), sink.got);

        Thread worker = new Thread(() -> bus.post("y", "t"));
        worker.start();
        worker.join();
        // The worker thread's post is not delivered on that thread, so the count stays 2 until the
        // looper is idled.
        assertEquals(2, sink.got.size());
        idle();
        assertEquals("str:y", sink.got.get(2));

        // moreGame goes through the bus's members itself
        Sink app = new Sink();
        AppCore.getInstance().eventBus.register(app);
        SelsaTec.moreGame();
        // Only any hears it, so MoreGameEvent goes out on the default tag.
        assertEquals(Arrays.asList("any:MoreGameEvent"), app.got);
    }

    @Test
    public void stickyReachesLaterSubscribersUntilRemoved() {
        EventBus bus = new EventBus("test");
        Sink early = new Sink();
        bus.register(early);
        bus.save("s", "t");
        bus.save(new HideListener(1, 9), "download");
        // save also delivers at once to subscribers already registered.
        assertEquals(Arrays.asList("str:s", "1:9"), early.got);

        Sink late = new Sink();
        bus.register(late);
        // A later register replays every kept event, one per type and tag.
        assertEquals(Arrays.asList("str:s", "1:9"), late.got);
        // The replay to late does not send the events to early a second time.
        assertEquals(2, early.got.size());

        bus.removeStickyEvent(String.class, "t");
        Sink last = new Sink();
        bus.register(last);
        // Removing the String kept on t leaves only the HideListener to replay.
        assertEquals(Arrays.asList("1:9"), last.got);
    }

    @Test
    public void apiRequestCachesLoadsAndDownloads() throws Exception {
        Sink sink = new Sink();
        AppCore.getInstance().eventBus.register(sink);
        ApiClient client = ApiClient.getInstance();
        // Cleared first, so the isReady check below proves the request set it again.
        client.setReady(false);
        Thread worker = new Thread(new ApiRequest(client, "http://" + host + "/api/data", ApiClient.buildParams()));
        worker.start();
        // Joined for at most 20 seconds.
        worker.join(20000);

        JSONObject cached = new JSONObject(FileStore.getInstance().readText("config_test"));
        // The response is stored as is, and its first host is the server's own address.
        assertEquals(host, cached.getJSONArray("hosts").getString(0));
        AdCore core = AdCore.getInstance();
        assertTrue(client.isReady());
        assertEquals(host, core.hosts.get(0));
        assertEquals("http://" + host + "/api/leaderboard", core.social.url);
        assertEquals(4, core.apps.size());

        // Downloads report on the main looper, so nothing has arrived before idling.
        assertTrue(sink.got.isEmpty());
        idle();
        Set<String> expected = new HashSet<>();
        for (int i = 0; i < core.apps.size(); i++) {
            AppInfo app = core.apps.valueAt(i);
            for (String url : new String[] {app.coverUrl, app.bannerUrl, app.iconUrl}) {
                assertTrue(url, new File(FileStore.getInstance().getPath(url, true)).length() > 0);
            }
            // Each app sets off three events, types 1, 2 and 3 with its appId; four apps give 12.
            expected.addAll(Arrays.asList("1:" + app.appId, "2:" + app.appId, "3:" + app.appId));
        }
        assertEquals(12, sink.got.size());
        // Compared as sets because downloads may finish in any order.
        assertEquals(expected, new HashSet<>(sink.got));
    }

    @Test
    public void failingServerLeavesTheOldConfig() throws Exception {
        String old = "{\"appId\":7,\"hosts\":[\"old\"]}";
        FileStore.getInstance().write("config_test", old.getBytes());
        // Both the file and AdCore start with the old config, appId 7 and host old.
        AdCore.getInstance().load(RuntimeEnvironment.getApplication(), new JSONObject(old));
        ApiClient.getInstance().setReady(false);
        server.stop();
        // With the server stopped the request fails, run here on the test thread.
        new ApiRequest(ApiClient.getInstance(), "http://" + host + "/api/data", ApiClient.buildParams()).run();
        assertEquals(old, FileStore.getInstance().readText("config_test"));
        assertEquals(7, AdCore.getInstance().appId);
        assertEquals("old", AdCore.getInstance().hosts.get(0));
        assertFalse(ApiClient.getInstance().isReady());
    }

    /**
     * Each callback result lands here as a string.
     */
    final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    /**
     * Installs a proxy user center whose getUserId returns uid and whose other methods return
     * null, then builds a board with no activity that reports into results.
     */
    LeaderBoard board(String uid) {
        AccountManager.getInstance().userCenter = (UserCenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {UserCenter.class}, (p, m, a) -> "getUserId".equals(m.getName()) ? uid : null);
        LeaderBoard board = new LeaderBoard();
        board.init(null, new LeaderBoardCallback() {
            public void onLoadFailure(String id) { results.add("load failed"); }
            public void onLoadSuccess(String id, String data) { results.add(data); }
            public void onSubmitFailure(String id) { results.add("submit failed"); }
            public void onSubmitSuccess(String id) { results.add("submitted " + id); }
        });
        return board;
    }

    String next() throws InterruptedException {
        // Waits up to 20 seconds; null means no callback came, and the test fails.
        String result = results.poll(20, TimeUnit.SECONDS);
        assertNotNull(result);
        return result;
    }

    /**
     * Waits for the success of each submit, so submissions reach the server in order.
     */
    void submit(LeaderBoard board, long score) throws InterruptedException {
        board.submitScore("weekly", score, "run");
        assertEquals("submitted weekly", next());
    }

    @Test
    public void leaderBoardRanksBestScores() throws Exception {
        AdCore.getInstance().social.url = "http://" + host + "/api/leaderboard";
        // each board takes its uid at its first call
        LeaderBoard a = board("ann");
        submit(a, 50);
        LeaderBoard b = board("bob");
        submit(b, 10);
        submit(b, 70);
        submit(b, 30);
        LeaderBoard c = board("cid");
        submit(c, 40);
        // Best scores are now ann 50 (her later 20 is lower), bob 70, cid 40.
        submit(a, 20);

        a.loadScore("weekly", 0, 2);
        JSONObject global = new JSONObject(next());
        assertEquals(3, global.getInt("total"));
        assertEquals("bob", global.getJSONArray("entries").getJSONObject(0).getString("uid"));
        assertEquals(70, global.getJSONArray("entries").getJSONObject(0).getLong("score"));
        assertEquals(2, global.getJSONArray("entries").length());
        // Range 0 to 2 gives two of the three entries, bob first; ann's me entry is rank 2 with
        // 50.
        assertEquals(2, global.getJSONObject("me").getInt("rank"));
        assertEquals(50, global.getJSONObject("me").getLong("score"));

        // With only ann as a friend the ranking holds ann 50 and cid 40, so total 2 and cid is
        // rank 2.
        c.loadRank("weekly", 0, 10, "ann");
        JSONObject friends = new JSONObject(next());
        assertEquals(2, friends.getInt("total"));
        assertEquals("ann", friends.getJSONArray("entries").getJSONObject(0).getString("uid"));
        assertEquals(2, friends.getJSONObject("me").getInt("rank"));
        assertEquals(40, friends.getJSONObject("me").getLong("score"));
    }
}
