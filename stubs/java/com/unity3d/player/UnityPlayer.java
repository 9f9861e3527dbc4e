package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unity engine's player class: keeps and prints each message sent to the game's
 * scripts.
 */
public class UnityPlayer {
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Only recorded and printed here; Unity delivers it to a scene object.
     */
    public static void UnitySendMessage(String target, String method, String args) {
        String line = target + "." + method + "(" + args + ")";
        messages.add(line);
        System.out.println("unity player: " + line);
    }
}
