// Stand-in for App Inventor's FloatingActionButton: its Click comes from the phone.
package com.google.appinventor.components.runtime;

public class FloatingActionButton implements Component {
	public FloatingActionButton (Form form) {
	}
}
