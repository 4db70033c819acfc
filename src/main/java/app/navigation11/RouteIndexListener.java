/*
 * Callback receiving the new route index as a primitive int.
 */
package app.navigation11;

public interface RouteIndexListener {
    void onRouteIndexChanged(int routeIndex);
}
