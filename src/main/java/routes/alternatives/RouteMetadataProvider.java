/*
 * Maps a given route to the web view model that describes it.
 */
package routes.alternatives;

import routing.Route;

public interface RouteMetadataProvider {
    WebViewModel getMetadataFor(Route route);
}
