/*
 * Receives either an error or the alternative routes found for the current route progress, along
 * with the options they were accepted under.
 */
package routes.alternatives;

import java.util.List;

import routing.Route;
import routing.RouteOptions;
import trip.RouteProgress;

public interface RouteAlternativesListener {

	void onRouteAlternativesError(final RouteAlternativesError routeAlternativesError);

	void onRouteAlternatives(final RouteProgress routeProgress,
							 final List<Route> routeAlternatives,
							 final RouteOptions acceptedAlternativeRoutesOptions);
}
