// Stand-in for App Inventor's Download: a real HTTP download into the temporary folder.
package com.google.appinventor.components.runtime;

import java.io.*;
import java.net.*;
import java.nio.file.*;

public class Download implements Component {
	private final Form form;

	public Download (Form form) {
		this.form = form;
	}

	public void Download (String url) {
		try {
			URLConnection connection = new URL(url).openConnection();
			Path path = Path.of(System.getProperty("java.io.tmpdir"), Path.of(connection.getURL().getPath()).getFileName().toString());
			try (InputStream in = connection.getInputStream()) {
				Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
			}
			EventDispatcher.dispatchEvent(this, "DownloadComplete", url, path.toString(), connection.getContentType());
		} catch (IOException e) {
			form.dispatchErrorOccurredEvent(this, "Download", 1101, "Unable to download " + url);
		}
	}
}
