/*
 * Callback for a finished request for alternative routes, given as PreviewRoute lists with
 * waypoints, and for a request error given as RouteAlternativesError.
 */
package app.navigation.alternatives;

import app.routeprogress.RouteWaypoint;

import app.routing.PreviewRoute;

import app.routing.RouteWaypoints;

import java.util.List;

public interface RouteAlternativesRequestListener {
    void onRouteAlternativeRequestFinished(RouteWaypoint waypoint, List<PreviewRoute> routes, RouteWaypoints routeWaypoints);
    void onRouteAlternativesRequestError(RouteAlternativesError error);
}
