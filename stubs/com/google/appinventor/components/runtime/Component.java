// Stand-in for App Inventor's Component: what raises events.
package com.google.appinventor.components.runtime;

/**
 * Empty in this stub, unlike App Inventor's Component, which declares methods such as
 * getDispatchDelegate.
 */
public interface Component {
}
