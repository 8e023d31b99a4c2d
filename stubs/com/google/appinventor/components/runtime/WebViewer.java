// Stand-in for App Inventor's WebViewer: renders nothing, keeps the pages it was sent to.
package com.google.appinventor.components.runtime;

import java.util.*;

public class WebViewer implements Component {
	private final List<String> history = new ArrayList<>();
	public String HomeUrl = "";

	public WebViewer (Form form) {
	}

	public void GoToUrl (String url) {
		history.add(url);
		Reload();
	}

	public void GoHome () {
		GoToUrl(HomeUrl);
	}

	public boolean CanGoBack () {
		return history.size() > 1;
	}

	public void GoBack () {
		history.remove(history.size() - 1);
		Reload();
	}

	/**
	 * Raises PageLoaded at once and loads nothing, whereas App Inventor's WebViewer waits for the
	 * page.
	 */
	public void Reload () {
		EventDispatcher.dispatchEvent(this, "PageLoaded", CurrentUrl());
	}

	public String CurrentUrl () {
		return history.isEmpty() ? "" : history.get(history.size() - 1);
	}
}
