/*
 * Callback for a request for alternative routes: one method for a finished request with
 * DirectionsRoute results and waypoints, one for an abort carrying only a message.
 */
package app.navigation.alternatives;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import app.routeprogress.RouteWaypoint;

import app.routing.RouteWaypoints;

import java.util.List;

public interface DirectionsRouteAlternativesRequestListener {
    void onRouteAlternativeRequestFinished(RouteWaypoint waypoint, List<? extends DirectionsRoute> routes, RouteWaypoints routeWaypoints);
    void onRouteAlternativesAborted(String message);
}
