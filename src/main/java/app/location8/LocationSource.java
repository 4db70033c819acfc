/*
 * Same location contract as LocationProvider2 minus the permission check: one-shot suspending
 * read, interval-driven live flow, latest-value StateFlow and an update method.
 */
package app.location8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import location3.Location;

public interface LocationSource {
    Object getCurrentLocation(Continuation<? super Location> continuation);

    Flow<Location> getLiveLocationFlow(long updateIntervalMillis);

    StateFlow<Location> getLocationFlow();

    void updateLocation(Location location);
}
