package app.routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

public interface RouteRefreshListener {
    /**
     * Errors arrive as RouteRefreshError, as in RouteRefreshCallback.
     */
    void onError(RouteRefreshError error);

    void onRefresh(DirectionsRoute refreshedRoute);
}
