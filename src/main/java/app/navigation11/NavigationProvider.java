/*
 * Single-method contract supplying a NavigationController; NavigationLocals builds one from a
 * method reference.
 */
package app.navigation11;

import app.bridge.NavigationController;

public interface NavigationProvider  {
    NavigationController getNavigation();
}
