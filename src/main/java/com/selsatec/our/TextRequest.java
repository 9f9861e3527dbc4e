/*
 * Turns Request's connection-level response into text: it reads the whole body with
 * FileStore.readStream and hands the string to the subclass's onResponse(String).
 */
package com.selsatec.our;

import com.landavo.network.Request;
import com.landavo.app.FileStore;

import java.io.IOException;
import java.net.HttpURLConnection;

public abstract class TextRequest extends Request {
	/**
	 * request whose response body is read as text
	 **/
	public TextRequest(String url, String... params) {
		super(url, params);
	}

	@Override
	public final void onResponse(HttpURLConnection conn) throws IOException {
		String data = FileStore.readStream(conn.getInputStream());
		onResponse(data);
	}
	
	public abstract void onResponse(String data);
}
