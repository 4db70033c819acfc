/*
 * Looks up a RouteMetadata value for a given PreviewRoute through its single method.
 */
package app.navigation.alternatives;

import app.routing.PreviewRoute;

public interface RouteMetadataProvider {
    RouteMetadata getMetadataFor(PreviewRoute route);
}
