/*
 * Declares location lookups (coarse, current, and a live flow at a given interval in milliseconds)
 * plus a check of whether GPS location permission is granted.
 */
package app.location11;

import kotlin.coroutines.Continuation;
import location3.Location;
import kotlinx.coroutines.flow.Flow;

public interface LocationProvider2 {
    Object getCoarseLocation(Continuation<? super Location> continuation);

    Object getCurrentLocation(Continuation<? super Location> continuation);

    Flow<Location> getLiveLocationFlow(long intervalMillis);

    boolean isGpsLocationPermissionGranted();
}
