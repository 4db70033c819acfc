/*
 * Callback receiving an AppTheme2 result when routes are invalidated.
 */
package app.mapbox.listeners;

public interface RoutesInvalidatedListener {

    void onRoutesInvalidated(AppTheme2 result);
}
