/*
 * Builds a screen that shows one web page and reports each step of loading, downloading and
 * navigation in its Title. The constructor's run turns the four space-separated tables into
 * procedure, handler, global and component records, and onCreate then calls $define. $define
 * registers the events, creates each component by reflection, evaluates the globals, and then runs
 * the init and after-creation procedures, in that order. Events come back through dispatchEvent
 * and dispatchGenericEvent, which look up handlers by Symbol in formEnvironment and call them as
 * ModuleMethods on frame. The handlers read their messages from the active form's
 * globalVarEnvironment through title.
 */
package io.zaldatec.mevlutyaya.bolboljan;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.*;
import java.util.stream.Stream;

/**
 * The asli screen: its module body, environments, designer properties and event handlers.
 */
public class asli extends Form implements Runnable {
	// Tables of the module body: selector and Scheme name; selector, component and event;
	// selector and global; type, name and init selector (0 for none).
	static final String PROCEDURES = "1 get-simple-name 2 android-log-form 3 add-to-form-environment 4 lookup-in-form-environment 6 is-bound-in-form-environment 7 add-to-global-var-environment 8 add-to-events 9 add-to-components 10 add-to-global-vars 11 add-to-form-do-after-creation 12 send-error 13 process-exception 14 dispatchEvent 15 dispatchGenericEvent 16 lookup-handler 18 $define";
	/**
	 * Each triple binds a name of the form component$event and adds an events entry. For example,
	 * 44 Web1 GotText binds Web1$GotText to selector 44 and records the pair (Web1, GotText).
	 */
	static final String HANDLERS = "22 asli ScreenOrientationChanged 23 asli BackPressed 24 asli Initialize 25 asli ErrorOccurred 34 Web_Viewer2 PageLoaded 35 Web_Viewer2 OnDownloadStart 42 Download1 DownloadComplete 43 Web1 TimedOut 44 Web1 GotText 45 Network2 OnDisconnect 46 Network2 OnConnect 49 Floating_Action_Button1 Click";
	/**
	 * Each name gets a g$ prefix, so 26 appName becomes g$appName, the key that title and global
	 * use. $define evaluates the globals in this order.
	 */
	static final String GLOBALS = "17 home 26 appName 27 timeout 28 loading 29 offline 30 timedOut 31 unavailable 32 error 33 downloading 36 downloaded 37 downloadFailed 38 reloading 39 goingBack 40 closing 41 connected 47 goingHome 48 opening";
	/**
	 * Each type must name a class in Form's package that has a constructor taking a Form. Each
	 * name must match a public field of asli, because $define finds both by reflection. An init
	 * selector of 0 becomes Boolean.FALSE, which means there is no init procedure.
	 */
	static final String COMPONENTS = "WebViewer Web_Viewer2 20 Download Download1 0 Web Web1 21 Network Network2 0 FloatingActionButton Floating_Action_Button1 0";

	/**
	 * Every ModuleMethod built by method is bound to this module together with its selector.
	 */
	final asli$frame frame = new asli$frame();
	/**
	 * Keys are Symbols, so a lookup must use Symbol.valueOf of the name; a plain String key never
	 * matches.
	 */
	final Map<Symbol, Object> formEnvironment = new HashMap<>();
	/**
	 * Filled by $define with each global thunk's result, and read statically through global on the
	 * active form.
	 */
	final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
	/**
	 * These lists only collect records during run, and $define consumes them. If run is called a
	 * second time, every event, component and global is listed twice.
	 */
	final List<Object[]> events = new ArrayList<>();
	final List<Object[]> components = new ArrayList<>();
	final List<Object[]> globalVars = new ArrayList<>();
	final List<Object> formDoAfterCreation = new ArrayList<>();
	public WebViewer Web_Viewer2;
	public Web Web1;
	public Download Download1;
	public Network Network2;
	public FloatingActionButton Floating_Action_Button1;

	/**
	 * $main is set before run, so frame holds this screen before any procedure is built on it.
	 * Components and globals are not created here; they wait for $define.
	 */
	public asli () {
		frame.$main = this;
		run();
	}

	/**
	 * The selector must parse as an int, or NumberFormatException escapes run and the constructor.
	 */
	ModuleMethod method (String selector, String name) {
		return new ModuleMethod(frame, Integer.parseInt(selector), name);
	}

	public void run () {
		String[] words = PROCEDURES.split(" ");
		for (int i = 0; i < words.length; i += 2)
			addToFormEnvironment(Symbol.valueOf(words[i + 1]), method(words[i], words[i + 1]));
		words = HANDLERS.split(" ");
		for (int i = 0; i < words.length; i += 3) {
			String name = words[i + 1] + "$" + words[i + 2];
			addToFormEnvironment(Symbol.valueOf(name), method(words[i], name));
			addToEvents(words[i + 1], words[i + 2]);
		}
		words = GLOBALS.split(" ");
		for (int i = 0; i < words.length; i += 2) {
			String name = "g$" + words[i + 1];
			addToGlobalVars(Symbol.valueOf(name), method(words[i], name));
		}
		// Selector 19 is queued to run last in $define, after components, globals and init
		// procedures.
		addToFormDoAfterCreation(method("19", "asli"));
		words = COMPONENTS.split(" ");
		for (int i = 0; i < words.length; i += 3)
			addToComponents("asli", words[i], words[i + 1], words[i + 2].equals("0") ? Boolean.FALSE : method(words[i + 2], words[i + 1]));
	}

	/**
	 * Needs run first. Events are registered before components exist, and components are created
	 * before globals are evaluated. Globals come before init procedures, so init procedures can
	 * read them; after-creation procedures run last.
	 */
	public void $define () {
		try {
			addToFormEnvironment(Symbol.valueOf("asli"), this);
			for (Object[] event : events)
				EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
			for (Object[] component : components) {
				// For example, type Web resolves to the class Web in Form's package, which is
				// built with this screen as its Form and then stored in field Web1.
				Object created = Class.forName(Form.class.getPackageName() + "." + component[1]).getConstructor(Form.class).newInstance(this);
				getClass().getField((String) component[2]).set(this, created);
				addToFormEnvironment(Symbol.valueOf((String) component[2]), created);
			}
			for (Object[] global : globalVars)
				addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
			for (Object[] component : components)
				if (component[3] != Boolean.FALSE)
					((ModuleMethod) component[3]).applyN();
			for (Object thunk : formDoAfterCreation)
				((ModuleMethod) thunk).applyN();
		} catch (Throwable e) {
			// Any failure ends the whole set-up at that step, so later components, globals and
			// procedures are skipped. The message is logged here and then logged and reported
			// again by processException.
			androidLogForm(e.getMessage());
			processException(e);
		}
	}

	public void addToFormEnvironment (Symbol name, Object object) {
		formEnvironment.put(name, object);
	}

	public Object lookupInFormEnvironment (Symbol name) {
		// Boolean.FALSE is the not-found value, so a name bound to FALSE looks unbound;
		// isBoundInFormEnvironment tells the two apart.
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	public Object lookupInFormEnvironment (Symbol name, Object defaultValue) {
		return formEnvironment.getOrDefault(name, defaultValue);
	}

	public boolean isBoundInFormEnvironment (Symbol name) {
		return formEnvironment.containsKey(name);
	}

	public void addToGlobalVarEnvironment (Symbol name, Object object) {
		globalVarEnvironment.put(name, object);
	}

	public void addToEvents (Object componentName, Object eventName) {
		events.add(new Object[] {componentName, eventName});
	}

	public void addToComponents (Object container, Object type, Object name, Object init) {
		components.add(new Object[] {container, type, name, init});
	}

	public void addToGlobalVars (Object var, Object thunk) {
		globalVars.add(new Object[] {var, thunk});
	}

	public void addToFormDoAfterCreation (Object thunk) {
		formDoAfterCreation.add(thunk);
	}

	public Object lookupHandler (Object componentName, Object eventName) {
		// Builds the key the same way run does, so (Web1, GotText) gives Web1$GotText. The result
		// is FALSE when no handler is bound.
		return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
	}

	/**
	 * Turns any handler failure into false after reporting it, so a failing handler neither stops
	 * the dispatcher nor counts as handled.
	 */
	boolean apply (Object handler, Object[] args) {
		try {
			((ModuleMethod) handler).applyN(args);
			return true;
		} catch (Throwable e) {
			processException(e);
			return false;
		}
	}

	public boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args) {
		Object handler = lookupHandler(componentName, eventName);
		// True only when the name is bound to this very component, a handler exists, and the
		// handler ran without throwing. Another Web object passed with the name Web1 gets false,
		// and && stops before apply.
		return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component && handler != Boolean.FALSE && apply(handler, args);
	}

	public void dispatchGenericEvent (Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
		// For example, a WebViewer with event Other gives the key any$WebViewer$Other. The handler
		// receives the component and notAlreadyHandled ahead of the event's own arguments.
		Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
		if (handler != Boolean.FALSE)
			apply(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
	}

	public String getSimpleName (Object object) {
		// A null object throws NullPointerException.
		return object.getClass().getSimpleName();
	}

	public void androidLogForm (Object message) {
		System.err.println(message);
	}

	public void sendError (Object error) {
		System.err.println("error: " + error);
	}

	public void processException (Object ex) {
		androidLogForm(ex);
		// ex must be a Throwable, or the cast throws after the log line.
		sendError(((Throwable) ex).getMessage());
	}

	static Object global (String name) {
		// Reads the active form, not this one, so the active form must be an asli. An unbound name
		// gives null.
		return ((asli) getActiveForm()).globalVarEnvironment.get(Symbol.valueOf(name));
	}

	Values title (String name, Object... more) {
		// Title becomes the global's text followed by each extra part. If g$unavailable holds "The
		// page is not available: " and the part is 404, Title is "The page is not available: 404".
		// An unbound global shows as "null".
		Title = String.valueOf(global(name));
		for (Object part : more)
			Title += part;
		return Values.empty;
	}

	static Object lambda2 () {
		return "http://bolboljan.example/";
	}

	static Object lambda3 () {
		return getActiveForm().Title = (String) global("g$appName");
	}

	static Object lambda4 () {
		// Needs Web_Viewer2 to be created and g$home to be evaluated first; a global that is not a
		// String throws ClassCastException.
		return ((asli) getActiveForm()).Web_Viewer2.HomeUrl = (String) global("g$home");
	}

	static Object lambda5 () {
		((asli) getActiveForm()).Web1.Url = (String) global("g$home");
		// g$timeout must hold an Integer, because it is unboxed into the int field; null throws
		// NullPointerException.
		return ((asli) getActiveForm()).Web1.Timeout = (Integer) global("g$timeout");
	}

	static Object lambda6 () {
		return "bolboljan";
	}

	static Object lambda7 () {
		return 10000;
	}

	static Object lambda8 () {
		return "Loading";
	}

	static Object lambda9 () {
		return "No internet connection";
	}

	static Object lambda10 () {
		return "The page took too long to answer";
	}

	static Object lambda11 () {
		return "Downloading ";
	}

	static Object lambda12 () {
		return "The page is not available: ";
	}

	static Object lambda13 () {
		return "Error: ";
	}

	static Object lambda14 () {
		return "Downloaded to ";
	}

	static Object lambda15 () {
		return "The download failed";
	}

	static Object lambda16 () {
		return "Reloading";
	}

	static Object lambda17 () {
		return "Going back";
	}

	static Object lambda18 () {
		return "Closing";
	}

	static Object lambda19 () {
		return "Connected";
	}

	static Object lambda20 () {
		return "Going home";
	}

	static Object lambda21 () {
		return "Opening ";
	}

	public Object asli$Initialize () {
		// Shows the loading text first. The viewer only navigates later, when GotText reports 200.
		title("g$loading");
		Web1.Get();
		return Values.empty;
	}

	public Object Web1$GotText (Object url, Object responseCode, Object responseType, Object responseContent) {
		// The code is compared as text, so 200 passes whether it is an Integer or a String. Any
		// other code shows the unavailable message with the code and leaves the viewer where it
		// was.
		if (!String.valueOf(responseCode).equals("200"))
			return title("g$unavailable", responseCode);
		title("g$opening", url);
		Web_Viewer2.GoToUrl((String) url);
		return Values.empty;
	}

	public Object Web1$TimedOut (Object url) {
		return title("g$timedOut");
	}

	public Object asli$ErrorOccurred (Object component, Object functionName, Object errorNumber, Object message) {
		// The case is chosen by identity. Web1 errors mean offline, Download1 errors mean a failed
		// download, and anything else shows the error text with its message.
		return component == Web1 ? title("g$offline") : component == Download1 ? title("g$downloadFailed") : title("g$error", message);
	}

	public Object Web_Viewer2$PageLoaded (Object url) {
		// Every page load, reloads included, puts the app name back as the title.
		return title("g$appName");
	}

	public Object Web_Viewer2$OnDownloadStart (Object url, Object userAgent, Object contentDisposition, Object mimeType) {
		title("g$downloading", url);
		// Download1 answers later with DownloadComplete or, on failure, with ErrorOccurred from
		// Download1.
		Download1.Download((String) url);
		return Values.empty;
	}

	public Object Download1$DownloadComplete (Object url, Object path, Object mimeType) {
		return title("g$downloaded", path);
	}

	public Object Network2$OnDisconnect () {
		return title("g$offline");
	}

	public Object Network2$OnConnect () {
		title("g$connected");
		// Reconnecting repeats the start-up request for the home page rather than reloading the
		// viewer.
		Web1.Get();
		return Values.empty;
	}

	public Object Floating_Action_Button1$Click () {
		title("g$goingHome");
		Web_Viewer2.GoHome();
		return Values.empty;
	}

	public Object asli$BackPressed () {
		// When there is no earlier page, the app closes instead.
		if (Web_Viewer2.CanGoBack()) {
			title("g$goingBack");
			Web_Viewer2.GoBack();
		} else {
			title("g$closing");
			finishApplication();
		}
		return Values.empty;
	}

	public Object asli$ScreenOrientationChanged () {
		title("g$reloading");
		Web_Viewer2.Reload();
		return Values.empty;
	}
}
