/*
 * Starts the StandInServer, drives ExampleGame through setup, and prints the config AdCore holds
 * at once. It then waits, about ten seconds at most, for ApiClient to report a fetched server
 * config. The server is stopped whether the run succeeds or throws.
 */
package com.selsatec.example;

import android.os.Looper;

import com.landavo.AdCore;
import com.landavo.ApiClient;
import com.landavo.app.FileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the example game under Robolectric with the stand-in server on loopback
 * (-Dstandin.port, default 18765), and prints what init loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // Integer.getInteger reads the system property and falls back to 18765 when the property
        // is unset or not a number.
        server.start(Integer.getInteger("standin.port", 18765));
        try {
            // setup() takes the activity through create, start and resume, so SelsaTec.onCreate
            // and the lifecycle calls have all run by the next line.
            Robolectric.buildActivity(ExampleGame.class).setup();
            AdCore core = AdCore.getInstance();
            System.out.println("example: config from the game's asset " + core.configPath + ": hosts " + core.hosts
                    + ", " + core.apps.size() + " promoted games, placements " + core.fullAdTags);
            // This makes up to 100 checks 100 ms apart and stops at the first one where ready is
            // true. The flag is set by ApiRequest once the fetched config has been loaded.
            for (int i = 0; i < 100 && !ApiClient.getInstance().isReady(); i++) {
                Thread.sleep(100);
            }
            // Runs the tasks queued on the main looper so their effects are in place before the
            // second report.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(ApiClient.getInstance().isReady()
                    ? "example: server config fetched and cached (" + FileStore.getInstance().readText(core.configPath).length()
                            + " bytes): " + core.apps.size() + " promoted games, share text \"" + core.shareText + "\""
                    : "example: no answer from the server; the game runs on the asset's config");
        } finally {
            // Runs on every path, so the loopback port is freed even when setup or a print throws.
            server.stop();
        }
    }
}
