package com.landavo;

/**
 * One network of a native slot; options is the number of ads asked for at once.
 */
public final class NativeConfig {
    public String type;
    public String adUnitId;
    /**
     * width and height read 0 and options 1 when the config omits them.
     */
    public int width;
    public int height;
    public int options;
}
