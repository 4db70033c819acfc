/*
 * Outcome of a route refresh: either a refreshed PreviewRoute or a single RouteRefreshError.
 */
package app.routing;

public interface RouteRefreshCallback {
    void onFailure(RouteRefreshError routeRefreshError);

    void onRefreshReady(PreviewRoute previewRoute);
}
