package com.landavo;

import com.landavo.ads.HideListener;
import com.landavo.app.AppCore;
import com.landavo.app.FileStore;
import com.landavo.network.ResponseListener;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Saves one promoted game's image under its url and, once saved, posts a HideListener of its type
 * and the game's id on tag "download". A failed download is left for the next run.
 */
final class ImageDownloadListener implements ResponseListener {
    final String url;
    final int type;
    final int appId;

    ImageDownloadListener(String url, int type, int appId) {
        this.url = url;
        this.type = type;
        this.appId = appId;
    }

    @Override
    public final void onResponse(HttpURLConnection connection) throws IOException {
        if (FileStore.getInstance().saveStream(url, connection.getInputStream())) {
            // The event is posted only once saveStream reports the file saved, so a listener can
            // read the file.
            AppCore.getInstance().eventBus.post(new HideListener(type, appId), "download");
        }
    }

    @Override
    public final void onFailure(int code, String message) {
    }
}
