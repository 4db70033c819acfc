/*
 * Delivers alternative directions routes for the current route progress; the wildcard list accepts
 * a list of any DirectionsRoute subtype.
 */
package routes.alternatives;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import java.util.List;

import routing.RouteOptions;
import trip.RouteProgress;

public interface RouteAlternativesCallback {

    void onRouteAlternatives(final RouteProgress routeProgress,
                             final List<? extends DirectionsRoute> routeAlternatives,
                             final RouteOptions routeAlternativesOptions);
}
