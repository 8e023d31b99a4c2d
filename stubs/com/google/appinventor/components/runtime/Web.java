// Stand-in for App Inventor's Web: a real HTTP GET, answered by events.
package com.google.appinventor.components.runtime;

import java.io.*;
import java.net.*;

public class Web implements Component {
	private final Form form;
	public String Url = "";
	public int Timeout;

	public Web (Form form) {
		this.form = form;
	}

	/**
	 * Runs at once on the calling thread, whereas App Inventor's Web.Get works in the background.
	 */
	public void Get () {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(Url).openConnection();
			connection.setConnectTimeout(Timeout);
			connection.setReadTimeout(Timeout);
			int code = connection.getResponseCode();
			InputStream in = code > 399 ? connection.getErrorStream() : connection.getInputStream();
			String content = in == null ? "" : new String(in.readAllBytes());
			EventDispatcher.dispatchEvent(this, "GotText", Url, code, connection.getContentType(), content);
		} catch (SocketTimeoutException e) {
			EventDispatcher.dispatchEvent(this, "TimedOut", Url);
		} catch (IOException e) {
			form.dispatchErrorOccurredEvent(this, "Get", 1101, "Unable to get a response from " + Url);
		}
	}
}
