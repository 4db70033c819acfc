/*
 * Supplies Location as a suspending one-shot read, a live flow at a millisecond interval, or a
 * latest-value StateFlow, and reports GPS permission.
 */
package app.location8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import location3.Location;

public interface LocationProvider2 {
    Object getCurrentLocation(Continuation<? super Location> continuation);

    Flow<Location> getLiveLocationFlow(long updateIntervalMillis);

    StateFlow<Location> getLocationFlow();

    boolean isGpsLocationPermissionGranted();

    void updateLocation(Location location);
}
