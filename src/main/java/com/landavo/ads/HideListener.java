package com.landavo.ads;

/**
 * Bus event. On tag "show" a network's full ad is ready or closed (name is the network); on tag
 * "download" an image of the promoted app id has been saved (type: 1 cover, 2 banner, 3 icon).
 */
public final class HideListener {
    public static final int COVER = 1, BANNER = 2, ICON = 3;

    public String name;
    public int type;
    public int id;

    /**
     * type and id stay 0 here; the other constructor leaves name null.
     */
    public HideListener(String name) {
        this.name = name;
    }

    public HideListener(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
