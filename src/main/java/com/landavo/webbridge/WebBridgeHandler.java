package com.landavo.webbridge;

import android.app.Activity;

/**
 * Contract for the web bridge; open receives the callback that later load and submit results
 * report to.
 */
public interface WebBridgeHandler {
    void open(Activity activity, WebCallback webCallback);

    void load(String id, int start, int count);

    void submit(String id, int value, int extra, String data);

    void submit(String id, long value, String data);
}
