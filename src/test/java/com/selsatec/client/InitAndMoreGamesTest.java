/*
 * Covers how the game gets its config and what the more-games, share and rate calls start. One
 * case has nothing cached, one has a cached copy that the server later replaces, and one has no
 * hosts, so no request is sent. A local server has its single thread held on purpose, which shows
 * the cached copy is read before the server answers.
 */
package com.selsatec.client;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landavo.AdCore;
import com.landavo.ApiClient;
import com.landavo.app.FileStore;
import com.landavo.executor.TaskExecutor;
import com.selsatec.our.MoreGameActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InitAndMoreGamesTest extends GameHarness {

    @Test
    public void firstStartCachesTheGamesAssetConfig() throws Exception {
        start(null);
        AdCore core = AdCore.getInstance();
        // With nothing cached, the hosts, app count and share text come from the config the game
        // carries itself.
        assertEquals("[127.0.0.1:18765]", core.hosts.toString());
        assertEquals(4, core.apps.size());
        // The config read at start was also written to configPath.
        assertEquals(core.shareText, new JSONObject(FileStore.getInstance().readText(core.configPath)).getString("shareText"));
    }

    @Test
    public void serverConfigIsCachedWithItsImagesAndReadOnTheNextStart() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        try (Socket hold = new Socket("127.0.0.1", server.port())) {
            // The server answers on one thread: a request of the test's own, left waiting for its
            // body, holds the game's config request until the cached copy has been checked.
            OutputStream out = hold.getOutputStream();
            // Expect: 100-continue makes the server answer "100 Continue" and then wait for a
            // one-byte body. That keeps its one thread busy, so the game's request waits in line.
            out.write(("POST /api/data HTTP/1.1\r\nHost: 127.0.0.1\r\nExpect: 100-continue\r\nConnection: close\r\n"
                    + "Content-Length: 1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            assertEquals("HTTP/1.1 100 Continue", new BufferedReader(new InputStreamReader(hold.getInputStream())).readLine());
            start(config("127.0.0.1:" + server.port()).put("shareText", "cached before"));
            AdCore core = AdCore.getInstance();
            // Checked while the server is still held, so the value can only come from the cached
            // copy.
            assertEquals("cached before", core.shareText);
            // Sending the body frees the server. readAllBytes drains the reply until Connection:
            // close ends it.
            out.write('x');
            hold.getInputStream().readAllBytes();
            String cover = core.apps.get(2004).coverUrl;
            // Polls up to about 5 s until the client is ready and app 2004's cover image is on
            // disk.
            for (int i = 0; i < 100 && !(ApiClient.getInstance().isReady() && FileStore.getInstance().exists(cover, true)); i++) {
                Thread.sleep(50);
            }
            assertEquals("Play Selsa Run with me!", AdCore.getInstance().shareText);
            assertTrue(FileStore.getInstance().exists(AdCore.getInstance().apps.get(2004).coverUrl, true));
        } finally {
            server.stop();
        }
        // A new onCreate after the server has stopped. The server's share text can now only come
        // from the cache.
        SelsaTec.onCreate(Robolectric.buildActivity(android.app.Activity.class).setup().get(), new SelsaTec.Builder());
        assertEquals("Play Selsa Run with me!", AdCore.getInstance().shareText);
    }

    @Test
    public void withoutHostsNoServerIsAsked() throws Exception {
        JSONObject config = config("127.0.0.1:1");
        config.remove("hosts");
        start(config);
        // Reads TaskExecutor's private executor field. Its task count of 0 shows nothing was ever
        // submitted.
        Field pool = TaskExecutor.class.getDeclaredField("executor");
        pool.setAccessible(true);
        assertEquals(0, ((ThreadPoolExecutor) pool.get(ApiClient.getInstance().executor)).getTaskCount());
    }

    @Test
    public void moreGamesListsTheGamesAndOpensTheirStorePages() throws Exception {
        start(config("127.0.0.1:1"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.selsatec.cards";
        // Marks com.selsatec.cards as installed before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        SelsaTec.moreGame();
        Intent intent = nextStarted();
        assertEquals(MoreGameActivity.class.getName(), intent.getComponent().getClassName());

        MoreGameActivity screen = Robolectric.buildActivity(MoreGameActivity.class, intent).setup().get();
        View content = screen.getWindow().getDecorView();
        ListView list = (ListView) content.findViewWithTag("listview");
        // Five list rows, with the header pager holding a single page.
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Stack, clear, repeat", ((TextView) row.findViewWithTag("desc")).getText().toString());
        assertEquals("Selsa Blocks", ((TextView) row.findViewWithTag("title")).getText().toString());
        // Rows 1 and 2 use backgrounds made from different resources.
        assertNotEquals(shadowOf(row.getBackground()).getCreatedFromResId(),
                shadowOf(list.getAdapter().getView(1, null, list).getBackground()).getCreatedFromResId());
        assertEquals(1, ((ViewPager) content.findViewWithTag("adv_pager")).getAdapter().getCount());

        // A click at position 0, the header, starts nothing. Row 2 opens a store page whose data
        // names com.selsatec.blocks.
        list.performItemClick((View) content.findViewWithTag("adv_pager").getParent(), 0, 0);
        assertNull(nextStarted());
        list.performItemClick(row, 2, 2);
        assertTrue(nextStarted().getDataString().contains("com.selsatec.blocks"));
        content.findViewWithTag("closebtn").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareRateAndExtraData() throws Exception {
        start(config("127.0.0.1:1"));
        SelsaTec.share();
        // share() starts a chooser. The text is in the wrapped intent carried as EXTRA_INTENT.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play Selsa Run with me!", shared.getStringExtra(Intent.EXTRA_TEXT));
        SelsaTec.rateUs();
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/details?id=com.selsatec.client&referrer="));
        assertEquals(3, new JSONObject(SelsaTec.getExtraData()).getInt("level"));

        // A second start in the same test. cache() clears the ad lists first, and a JSON null
        // extraData comes back as "{}".
        start(config("127.0.0.1:1").put("extraData", JSONObject.NULL));
        assertEquals("{}", SelsaTec.getExtraData());
    }
}
