/*
 * Callback carrying route progress: remaining distance and duration, fraction traveled, road name,
 * leg, step and route indices, and tracking state.
 */
package app.navigation11;

import app.tracking.TrackingState;

public interface RouteProgressListener {
    void onRouteProgressChanged(double distanceRemaining, float fractionTraveled, float durationRemaining, String roadName, int legIndex, int stepIndex, int routeIndex, TrackingState trackingState);
}
