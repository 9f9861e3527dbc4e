/*
 * Checks what the listeners hear from sign-in, leaderboard and payment calls, by comparing the
 * lines collected in heard. "payment ready" always arrives first, during start. Without a
 * userCenter config, every sign-in call is refused at once. Leaderboard scores go to a local
 * server, and a load fails once that server has stopped.
 */
package com.selsatec.client;

import com.selsatec.standin.Payment;

import org.json.JSONObject;
import org.junit.Test;

import standin.server.StandInServer;

import java.util.Arrays;

import static org.junit.Assert.*;

public class ServicesTest extends GameHarness {

    @Test
    public void signInPlugInAnswersTheGame() throws Exception {
        start(config("127.0.0.1:1"));
        assertFalse(SelsaTec.isLogin());
        SelsaTec.login();
        // The login result is delivered only once the main looper runs.
        idle();
        assertTrue(SelsaTec.isLogin());
        assertTrue(new JSONObject(SelsaTec.me()).has("id"));
        SelsaTec.invite();
        SelsaTec.challenge("c1", "beat me");
        SelsaTec.like();
        SelsaTec.logout();
        // After logout, a challenge answers 0, the last line expected at 314.
        SelsaTec.challenge("c2", "again");
        idle();
        assertFalse(SelsaTec.isLogin());
        assertEquals(Arrays.asList("payment ready", "login true", "invite true", "challenge 1", "like true", "challenge 0"), heard);
    }

    @Test
    public void withoutSignInEachCallSaysNo() throws Exception {
        JSONObject config = config("127.0.0.1:1");
        // With no sign-in config, every answer arrives before any idle, and me()/friends() give
        // empty JSON.
        config.remove("userCenter");
        start(config);
        SelsaTec.login();
        SelsaTec.invite();
        SelsaTec.challenge("c1", "beat me");
        SelsaTec.like();
        assertEquals(Arrays.asList("payment ready", "login false", "invite false", "challenge 0", "like false"), heard);
        assertEquals("{}", SelsaTec.me());
        assertEquals("[]", SelsaTec.friends());
    }

    @Test
    public void leaderBoardKeepsScoresOnTheServer() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        try {
            start(config("127.0.0.1:" + server.port()));
            SelsaTec.submitScore("daily", 120, "level 3");
            assertNotNull(await("submitted daily"));
            SelsaTec.loadGlobalLeaderBoard("daily", 0, 10);
            String loaded = await("loaded daily");
            // The loaded data is JSON whose "me" entry holds the submitted score.
            assertEquals(120, new JSONObject(loaded.substring("loaded daily ".length())).getJSONObject("me").getLong("score"));
        } finally {
            server.stop();
        }
        // Runs after server.stop(), so the load must fail.
        SelsaTec.loadLeaderBoard("daily", 0, 10, "[]");
        assertNotNull(await("not loaded daily"));
    }

    @Test
    public void paymentsAnswerUnpaidUnlessPaid() throws Exception {
        start(config("127.0.0.1:1"));
        SelsaTec.pay(3);
        Payment.setPaid(4, true);
        SelsaTec.query(4);
        idle();
        // Puts product 4 back to unpaid once the query has been answered.
        Payment.setPaid(4, false);
        assertEquals(Arrays.asList("payment ready", "unpaid 3", "paid 4"), heard);
    }
}
