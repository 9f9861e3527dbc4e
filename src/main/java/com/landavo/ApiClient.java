package com.landavo;

import com.landavo.app.AppCore;
import com.landavo.executor.TaskExecutor;

import java.util.HashMap;

/**
 * Talks to the game's server: the executor runs its requests, and ready marks that the server's
 * config has been fetched and loaded in this run.
 */
public final class ApiClient {
    private static final ApiClient instance = new ApiClient();

    public TaskExecutor executor;

    /**
     * volatile, so a thread polling isReady sees the request thread's write.
     */
    private volatile boolean ready;

    public static ApiClient getInstance() {
        return instance;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * The device's and app's fields sent with the config request. Values are sent as they are,
     * not URL encoded; none of them holds a separator.
     */
    public static HashMap<String, String> buildParams() {
        AppCore appCore = AppCore.getInstance();
        // A HashMap, so the fields come in no fixed order; versionCode and sdk go as decimal text.
        HashMap<String, String> params = new HashMap<>();
        params.put("package", appCore.packageName);
        params.put("version", String.valueOf(appCore.versionCode));
        params.put("language", appCore.language);
        params.put("country", appCore.country);
        params.put("sdk", String.valueOf(AppCore.sdkInt));
        return params;
    }
}
