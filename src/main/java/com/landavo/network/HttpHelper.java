/*
 * Builds form-style query strings and sends GET requests over HttpURLConnection, reporting each
 * outcome to a ResponseListener. get calls onResponse only for status 200. Any other status goes
 * to onFailure with the server's message, and an exception goes to onFailure with code 0 and the
 * exception text. The finally block disconnects the connection, so a listener must read the
 * response inside onResponse.
 */
package com.landavo.network;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class HttpHelper {

    /**
     * Joins entries as key=value separated by '&' in HashMap iteration order, so {a=1,b=2} may
     * give a=1&b=2 or b=2&a=1. An empty map returns null rather than an empty string.
     */
    static String buildQueryString(HashMap<String, String> map) {
        String query = null;
        if (map.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                sb.append(key).append("=").append(map.get(key)).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            query = sb.toString();
        }
        return query;
    }

    public static void get(String url, ResponseListener responseListener, String... params) {
        HttpURLConnection connection = null;
        try {
            // params holds alternating names and values
            if (params != null) {
                if (params.length > 1) {
                    StringBuilder sb = new StringBuilder(url);
                    sb.append("?");
                    for (int i = 0; i < params.length; i += 2) {
                        sb.append(params[i]).append("=").append(params[i + 1]);
                        sb.append("&");
                    }
                    // Removes the '&' after the last pair, so params a,1,b,2 give url?a=1&b=2.
                    sb.deleteCharAt(sb.length() - 1);
                    url = sb.toString();
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                if (responseListener != null) {
                    responseListener.onResponse(connection);
                }
            } else if (responseListener != null) {
                responseListener.onFailure(responseCode, connection.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (responseListener != null) {
                responseListener.onFailure(0, e.toString());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
