/*
 * Callback for one alternative route request, which ends either in an error or with the progress,
 * the alternatives and their accepted options.
 */
package routes.alternatives;

import java.util.List;

import routing.Route;
import routing.RouteOptions;
import trip.RouteProgress;

public interface RouteAlternativeRequestListener {

	void onRouteAlternativesRequestError(final RouteAlternativesError routeAlternativesError);

	void onRouteAlternativeRequestFinished(final RouteProgress routeProgress,
										   final List<Route> routeAlternatives,
										   final RouteOptions acceptedAlternativeRoutesOptions);
}
