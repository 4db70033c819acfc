/*
 * Single callback that receives alternative routes as Mapbox DirectionsRoute objects, together
 * with a RouteWaypoint and the RouteWaypoints.
 */
package app.navigation.alternatives;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import app.routeprogress.RouteWaypoint;

import app.routing.RouteWaypoints;

import java.util.List;

public interface DirectionsRouteAlternativesListener {
    void onRouteAlternatives(RouteWaypoint waypoint, List<? extends DirectionsRoute> routes, RouteWaypoints routeWaypoints);
}
