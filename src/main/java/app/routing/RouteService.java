/*
 * Base routing contract using Mapbox types. getRoute and getRouteRefresh each return a long
 * request id, which the matching cancel method takes; cancelAll and shutdown act on the whole
 * service.
 */
package app.routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;

public interface RouteService {
    void cancelAll();

    void cancelRouteRefreshRequest(long requestId);

    void cancelRouteRequest(long requestId);

    long getRoute(RouteOptions routeOptions, RouteListener routeListener);

    long getRouteRefresh(DirectionsRoute displayedRoute, int nextDestinationWaypointIndex, RouteRefreshListener listener);

    void shutdown();
}
