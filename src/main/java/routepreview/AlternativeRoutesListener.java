/*
 * Callback that receives updated alternative preview routes together with their route group and a
 * padding value.
 */
package routepreview;

import app.routing.PreviewRoute;

import app.mapbox.listeners.RouteGroup;

import java.util.List;

public interface AlternativeRoutesListener {
    void onAlternativeRoutesUpdated(int padding, RouteGroup routeInteractionIds, List<PreviewRoute> alternativeRoutesList);
}
