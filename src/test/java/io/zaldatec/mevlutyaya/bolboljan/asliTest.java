/*
 * Runs the screen against a local HTTP server and checks the Title and viewer state that each
 * event leaves. serve sends every http request through that server by way of the proxy properties.
 * The home address then answers 200 and /missing answers 404, without reaching the network. Each
 * test builds a fresh screen with start and raises events directly or through EventDispatcher.
 */
package io.zaldatec.mevlutyaya.bolboljan;

import static com.google.appinventor.components.runtime.EventDispatcher.dispatchEvent;
import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.Web;
import com.sun.net.httpserver.HttpServer;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import java.net.InetSocketAddress;
import java.nio.file.*;
import org.junit.*;

public class asliTest {
	static final String home = "http://bolboljan.example/";

	@BeforeClass
	public static void serve () throws Exception {
		// Port 0 takes any free port, which is read back for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The body length is fixed at 4 to match the "page" bytes written next.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, 4);
			exchange.getResponseBody().write("page".getBytes());
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	static asli start () {
		asli screen = new asli();
		// onCreate makes this the active form, which global and the static procedures depend on.
		screen.onCreate();
		return screen;
	}

	@Test
	public void startShowsHome () {
		asli screen = start();
		assertEquals("bolboljan", screen.Title);
		// The home address was reached because Initialize's GET got 200. GotText then navigated to
		// it, and PageLoaded restored the name.
		assertEquals(home, screen.Web_Viewer2.CurrentUrl());
		assertEquals(10000, screen.Web1.Timeout);
	}

	@Test
	public void pageNot200 () {
		asli screen = start();
		screen.Web1.Url = home + "missing";
		screen.Web1.Get();
		assertEquals("The page is not available: 404", screen.Title);
	}

	@Test
	public void errorsReachErrorOccurred () {
		asli screen = start();
		// A URL with no scheme fails before any request, so Web1 reports it through ErrorOccurred.
		screen.Web1.Url = "bolboljan";
		screen.Web1.Get();
		assertEquals("No internet connection", screen.Title);
		// The 404 makes the download fail, and Download1 reports it.
		screen.Download1.Download(home + "missing");
		assertEquals("The download failed", screen.Title);
		// A component that is neither Web1 nor Download1 falls through to the error text plus its
		// message.
		screen.dispatchErrorOccurredEvent(screen, "f", 1, "boom");
		assertEquals("Error: boom", screen.Title);
	}

	@Test
	public void downloadSaved () throws Exception {
		asli screen = start();
		dispatchEvent(screen.Web_Viewer2, "OnDownloadStart", home + "a.txt", "ua", "cd", "text/plain");
		// The file takes the last segment of the URL path and lands in the temporary folder.
		Path path = Path.of(System.getProperty("java.io.tmpdir"), "a.txt");
		assertEquals("Downloaded to " + path, screen.Title);
		assertEquals("page", Files.readString(path));
	}

	@Test
	public void networkAndTimeOut () {
		asli screen = start();
		dispatchEvent(screen.Network2, "OnDisconnect");
		assertEquals("No internet connection", screen.Title);
		// OnConnect runs a new GET. The 200 answer loads the page, and PageLoaded sets the name
		// again.
		dispatchEvent(screen.Network2, "OnConnect");
		assertEquals("bolboljan", screen.Title);
		dispatchEvent(screen.Web1, "TimedOut", home);
		assertEquals("The page took too long to answer", screen.Title);
	}

	@Test
	public void buttonAndRotation () {
		asli screen = start();
		screen.Web_Viewer2.GoToUrl(home + "b");
		dispatchEvent(screen.Floating_Action_Button1, "Click");
		assertEquals(home, screen.Web_Viewer2.CurrentUrl());
		// Clears Title so the next assertion proves that the reload raised PageLoaded.
		screen.Title = "";
		dispatchEvent(screen, "ScreenOrientationChanged");
		assertEquals("bolboljan", screen.Title);
	}

	@Test
	public void backThenClose () {
		asli screen = start();
		screen.Web_Viewer2.GoToUrl(home + "b");
		// History is home then b, so the first press returns to home. The second press has only
		// one page left, so it closes.
		dispatchEvent(screen, "BackPressed");
		assertEquals(home, screen.Web_Viewer2.CurrentUrl());
		dispatchEvent(screen, "BackPressed");
		assertEquals("Closing", screen.Title);
		assertTrue(screen.finished);
	}

	@Test
	public void proceduresByName () throws Throwable {
		asli screen = start();
		ModuleMethod lookup = (ModuleMethod) screen.lookupInFormEnvironment(Symbol.valueOf("lookup-in-form-environment"));
		assertSame(screen.Web1, lookup.applyN(Symbol.valueOf("Web1")));
		assertEquals("none", lookup.applyN(Symbol.valueOf("nothing"), "none"));
		// A String given in place of a Symbol must be refused rather than looked up.
		assertThrows(IllegalArgumentException.class, () -> lookup.applyN("Web1"));
		ModuleMethod dispatch = (ModuleMethod) lookup.applyN(Symbol.valueOf("dispatchEvent"));
		// A new Web is not the object bound to Web1, so the identity check fails before any
		// handler runs.
		assertEquals(false, dispatch.applyN(new Web(screen), "Web1", "TimedOut", new Object[] {home}));
		// GotText is raised with none of its four arguments, so the handler call fails. apply
		// catches the failure, and nothing counts as handled.
		assertFalse(dispatchEvent(screen.Web1, "GotText"));
		// Binds the generic key for WebViewer and Other to the DownloadComplete handler. Its
		// arguments (component, true, "x") land in url, path and mimeType, so the title ends in
		// "true".
		screen.addToFormEnvironment(Symbol.valueOf("any$WebViewer$Other"), screen.lookupHandler("Download1", "DownloadComplete"));
		dispatchEvent(screen.Web_Viewer2, "Other", "x");
		assertEquals("Downloaded to true", screen.Title);
	}
}
