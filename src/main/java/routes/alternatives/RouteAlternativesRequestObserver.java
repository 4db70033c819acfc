/*
 * Observes an alternative route request, which either finishes with the progress, the alternative
 * directions routes and their options, or is aborted with a message.
 */
package routes.alternatives;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import java.util.List;

import routing.RouteOptions;
import trip.RouteProgress;

public interface RouteAlternativesRequestObserver {

    void onRouteAlternativeRequestFinished(final RouteProgress routeProgress,
                                           final List<? extends DirectionsRoute> routeAlternatives,
                                           final RouteOptions alternativeRoutesOptions);

    void onRouteAlternativesAborted(final String message);
}
