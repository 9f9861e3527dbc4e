/*
 * Drives the Cocos and Unity bridges and checks what reaches each engine. The Cocos calls run on a
 * cached config whose hosts answer nothing, and the engine's call log is compared as a set. For
 * Unity, a message with its own target adds nothing, while a plain one reaches the player.
 */
package com.selsatec.client;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import standin.cocos.Engine;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.*;

public class BridgesTest extends GameHarness {

    @Test
    public void cocosResultsReachTheEngine() throws Exception {
        // Engine.calls() keeps growing across tests, so only the text after this snapshot belongs
        // to this test.
        String before = Engine.calls();
        Cocos.onCreate(cache(config("127.0.0.1:1")));
        Cocos.onResume(activity);
        Cocos.pay(2);
        Cocos.login();
        Cocos.challenge("c1", "beat me");
        Cocos.showRewardAd(4);
        Cocos.submitScore("daily", 5, "");
        String calls = "";
        // Polls at most 100 times, 50 ms apart (about 5 s), and stops once both "lb(" and "rr("
        // are in the log.
        for (int i = 0; i < 100 && !(calls.contains("lb(") && calls.contains("rr(")); i++) {
            idle();
            Thread.sleep(50);
            calls = Engine.calls().substring(before.length());
        }
        // Both sides are sets, so the order of the log lines does not matter.
        assertEquals(new HashSet<>(Arrays.asList("pv()", "pr(2, 0)", "sns(1, 1, 0)", "sns(3, 1, 1)", "rr(4)", "lb(1, 0, daily, )")),
                new HashSet<>(Arrays.asList(calls.split("\n"))));
    }

    @Test
    public void unityMessagesReachThePlayer() {
        int before = UnityPlayer.messages.size();
        UnityHelper.Send("OnReward", null);
        UnityHelper.Send("Target", null, "dropped");
        assertEquals("SelsaTecListener.OnReward()", UnityPlayer.messages.get(before));
        // Only one message was added, so the Send with a third argument left nothing.
        assertEquals(before + 1, UnityPlayer.messages.size());
    }
}
