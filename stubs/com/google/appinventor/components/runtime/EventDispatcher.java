// Stand-in for App Inventor's EventDispatcher: offers each event to the forms that registered it.
package com.google.appinventor.components.runtime;

import java.util.*;

public class EventDispatcher {
	private static final Map<String, List<Map.Entry<Form, String>>> registry = new HashMap<>();

	public static void registerEventForDelegation (Form form, String componentName, String eventName) {
		registry.computeIfAbsent(eventName, k -> new ArrayList<>()).add(Map.entry(form, componentName));
	}

	public static boolean dispatchEvent (Component component, String eventName, Object... args) {
		boolean handled = false;
		// Reaches every form that registered the event, unlike App Inventor, which uses the
		// component's dispatch delegate.
		for (Map.Entry<Form, String> entry : registry.getOrDefault(eventName, List.of()))
			handled |= entry.getKey().dispatchEvent(component, entry.getValue(), eventName, args);
		Form.getActiveForm().dispatchGenericEvent(component, eventName, !handled, args);
		return handled;
	}
}
