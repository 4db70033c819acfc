/*
 * Handles map clicks, takes routes with an optional initial selection, and exposes the routes
 * being previewed as a flow.
 */
package routepreview;

import com.mapbox.geojson.Point;

import app.mapbox.listeners.RouteGroup;

import app.routing.PreviewRoute;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface RoutePreviewListener {
    void onMapClicked(Point point);

    void setRoutes(RouteGroup routeGroup, List<PreviewRoute> routes, Integer selectedInitial);

    Flow<List<PreviewRoute>> getRouteInPreview();
}
