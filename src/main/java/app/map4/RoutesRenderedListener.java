/*
 * Callback that receives the RenderedRoutes once the routes have been rendered.
 */
package app.map4;

public interface RoutesRenderedListener {
    void onRoutesRendered(RenderedRoutes renderedRoutes);
}
