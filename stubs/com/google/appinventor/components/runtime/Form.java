// Stand-in for App Inventor's Form: a screen with no window; its title is what it shows.
package com.google.appinventor.components.runtime;

public abstract class Form implements Component {
	private static Form activeForm;
	public String Title = "";
	public boolean finished;

	public static Form getActiveForm () {
		return activeForm;
	}

	public void onCreate () {
		activeForm = this;
		$define();
		EventDispatcher.dispatchEvent(this, "Initialize");
	}

	public abstract void $define ();

	public abstract boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args);

	public abstract void dispatchGenericEvent (Component component, String eventName, boolean notAlreadyHandled, Object[] args);

	public void dispatchErrorOccurredEvent (Component component, String functionName, int errorNumber, String message) {
		EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
	}

	/**
	 * Only sets finished in this stub; App Inventor's Form closes the application.
	 */
	public void finishApplication () {
		finished = true;
	}
}
