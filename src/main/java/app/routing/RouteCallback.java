/*
 * Callback for route requests that deliver PreviewRoute results. Ready routes arrive with their
 * waypoints, failures with the error list and the requested RouteOptions, and cancellation with
 * both options and waypoints.
 */
package app.routing;

import com.mapbox.api.directions.v5.models.RouteOptions;

import java.util.List;

public interface RouteCallback {
    void onCanceled(RouteOptions routeOptions, RouteWaypoints routeWaypoints);

    void onFailure(List<RouteError> errors, RouteOptions routeOptions);

    void onRoutesReady(List<PreviewRoute> routes, RouteWaypoints routeWaypoints);
}
