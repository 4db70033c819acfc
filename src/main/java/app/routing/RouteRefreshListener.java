package app.routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import app.orderhistory.ui.ActiveOrderUiModel;

public interface RouteRefreshListener {
    /**
     * Errors arrive as ActiveOrderUiModel, unlike RouteRefreshCallback, which reports a
     * RouteRefreshError.
     */
    void onError(ActiveOrderUiModel error);

    void onRefresh(DirectionsRoute refreshedRoute);
}
