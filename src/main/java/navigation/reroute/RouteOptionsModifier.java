/*
 * Hook that receives Mapbox RouteOptions and returns the options to use, either the same instance
 * or a different one.
 */
package navigation.reroute;

import com.mapbox.api.directions.v5.models.RouteOptions;

public interface RouteOptionsModifier {
    RouteOptions onRouteOptions(RouteOptions routeOptions);
}
