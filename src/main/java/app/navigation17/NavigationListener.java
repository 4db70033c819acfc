/*
 * Receives attach and detach notifications for a RouteGroup, both marked to run on the UI thread.
 */
package app.navigation17;

import androidx.annotation.UiThread;

import app.mapbox.listeners.RouteGroup;

public interface NavigationListener {
   @UiThread
   void onAttached(RouteGroup routeGroup);

   @UiThread
   void onDetached(RouteGroup routeGroup);
}
