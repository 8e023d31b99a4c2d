// Stand-in for App Inventor's Network: its OnConnect and OnDisconnect come from the phone.
package com.google.appinventor.components.runtime;

public class Network implements Component {
	public Network (Form form) {
	}
}
