package com.landavo.network;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Receives HTTP results; onResponse runs only for status 200, and the connection closes once it
 * returns.
 */
public interface ResponseListener {
    void onFailure(int code, String message);

    void onResponse(HttpURLConnection connection) throws IOException;
}
