/*
 * Base class for HTTP requests that run themselves: each request is its own listener, subclasses
 * supply onResponse, and they may override onFailure. run chooses the transport from whichever
 * data was given. Varargs params send a GET with those pairs, a map sends a form-encoded POST
 * body, and neither sends a plain GET. run blocks the calling thread until the exchange ends.
 */
package com.landavo.network;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public abstract class Request implements ResponseListener, Runnable {
    public String url;
    protected HashMap<String, String> paramsMap;
    protected String[] params;

    public Request(String url) {
        this.url = url;
    }

    public Request(String url, HashMap<String, String> paramsMap) {
        this.url = url;
        this.paramsMap = paramsMap;
    }

    public Request(String url, String... params) {
        this.url = url;
        this.params = params;
    }

    /**
     * params is checked before paramsMap, so params wins if a subclass sets both; each constructor
     * sets at most one.
     */
    @Override
    public void run() {
        if (this.params != null) {
            HttpHelper.get(this.url, this, this.params);
        } else if (this.paramsMap != null) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                // The body is written after connect. An empty map sends no body because
                // buildQueryString returns null for it.
                connection.connect();
                if (paramsMap != null) {
                    String query = HttpHelper.buildQueryString(paramsMap);
                    if (query != null) {
                        connection.getOutputStream().write(query.getBytes());
                    }
                }
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    onResponse(connection);
                } else {
                    onFailure(responseCode, connection.getResponseMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(0, e.toString());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } else {
            HttpHelper.get(this.url, this);
        }
    }

    /**
     * Failures do nothing unless a subclass overrides this. Code 0 means an exception was caught,
     * not an HTTP status.
     */
    @Override
    public void onFailure(int code, String message) {
    }
}
