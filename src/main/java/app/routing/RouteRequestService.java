/*
 * Extends RouteService with overloads that take PreviewRoute-based callbacks alongside the
 * DirectionsRoute-based listeners. getRoute and getRouteRefresh return a long request id.
 * cancelRouteRequest and cancelRouteRefreshRequest take that id to stop one request, while
 * cancelAll and shutdown act on the service as a whole.
 */
package app.routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;

public interface RouteRequestService extends RouteService {
    @Override // app.routing.RouteService
    void cancelAll();

    @Override // app.routing.RouteService
    void cancelRouteRefreshRequest(long requestId);

    @Override // app.routing.RouteService
    void cancelRouteRequest(long requestId);

    long getRoute(RouteOptions routeOptions, RouteCallback callback);

    @Override // app.routing.RouteService
    long getRoute(RouteOptions routeOptions, RouteListener routeListener);

    @Override // app.routing.RouteService
    long getRouteRefresh(DirectionsRoute displayedRoute, int nextDestinationWaypointIndex, RouteRefreshListener listener);

    long getRouteRefresh(PreviewRoute displayedRoute, int nextDestinationWaypointIndex, RouteRefreshCallback callback);

    @Override // app.routing.RouteService
    void shutdown();
}
