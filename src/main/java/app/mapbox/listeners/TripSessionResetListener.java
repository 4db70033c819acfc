/*
 * Argument-free callback signalling that the trip session was reset.
 */
package app.mapbox.listeners;

public interface TripSessionResetListener {
    void onTripSessionReset();
}
