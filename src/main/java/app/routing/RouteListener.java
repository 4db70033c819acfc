/*
 * Same three outcomes as RouteCallback, but ready routes arrive as Mapbox DirectionsRoute objects
 * instead of PreviewRoute; failures still carry the RouteError list with the requested
 * RouteOptions.
 */
package app.routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;

import java.util.List;

public interface RouteListener {
    void onCanceled(RouteOptions routeOptions, RouteWaypoints routeWaypoints);

    void onFailure(List<RouteError> errors, RouteOptions routeOptions);

    void onRoutesReady(List<? extends DirectionsRoute> routes, RouteWaypoints routeWaypoints);
}
