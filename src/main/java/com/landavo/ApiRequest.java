package com.landavo;

import android.util.SparseArray;

import com.landavo.ads.HideListener;
import com.landavo.app.AppCore;
import com.landavo.app.FileStore;
import com.landavo.network.HttpHelper;
import com.landavo.network.Request;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * Posts the device's fields to the server's config url. A 200 answer that is a JSON object
 * replaces the cached config and is loaded; then the promoted games' images are downloaded. Any
 * other answer, or no answer, leaves the config the game already has.
 */
public final class ApiRequest extends Request {
    final ApiClient client;

    public ApiRequest(ApiClient client, String url, HashMap<String, String> params) {
        super(url, params);
        this.client = client;
    }

    @Override
    public final void onResponse(HttpURLConnection connection) throws IOException {
        String text = FileStore.readStream(connection.getInputStream());
        JSONObject config;
        try {
            config = new JSONObject(text);
        } catch (Exception e) {
            // A body that is not a config is dropped before anything is written.
            e.printStackTrace();
            return;
        }

        AdCore adCore = AdCore.getInstance();
        // The raw text is cached rather than the parsed object. It is written before load, and
        // ready is set last, so isReady true means both the cache and the loaded config hold this
        // answer.
        FileStore.getInstance().write(adCore.configPath, text.getBytes());
        adCore.load(AppCore.getInstance().appContext, config);
        client.setReady(true);

        // Images come after ready is set, so ready never waits on downloads.
        downloadImages(adCore.apps);
    }

    /**
     * One GET after another on this thread. An image already cached under its url is not fetched
     * again, and no event is posted for it.
     */
    private static void downloadImages(SparseArray<AppInfo> apps) {
        // SparseArray iterates by ascending app id; each app fetches its cover, then banner, then
        // icon.
        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.valueAt(i);
            download(app.coverUrl, HideListener.COVER, app.appId);
            download(app.bannerUrl, HideListener.BANNER, app.appId);
            download(app.iconUrl, HideListener.ICON, app.appId);
        }
    }

    private static void download(String url, int type, int appId) {
        if (url == null || url.length() == 0 || FileStore.getInstance().exists(url, true)) {
            return;
        }
        HttpHelper.get(url, new ImageDownloadListener(url, type, appId));
    }
}
