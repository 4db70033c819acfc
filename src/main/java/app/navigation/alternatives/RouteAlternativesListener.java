/*
 * Callback that receives alternative routes as PreviewRoute objects with their waypoints, plus a
 * separate callback that receives a RouteAlternativesError.
 */
package app.navigation.alternatives;

import app.routeprogress.RouteWaypoint;

import app.routing.PreviewRoute;

import app.routing.RouteWaypoints;

import java.util.List;

public interface RouteAlternativesListener {
    void onRouteAlternatives(RouteWaypoint waypoint, List<PreviewRoute> routes, RouteWaypoints routeWaypoints);
    void onRouteAlternativesError(RouteAlternativesError error);
}
