/*
 * Declares GPS location access: an observable last location, a live stream that takes a fetching
 * interval, a suspending one-shot read, a setter and a permission check.
 */
package app.location.repository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import locationmodel.GpsLocation;

import kotlin.coroutines.Continuation;

public interface LocationProvider {
    StateFlow<GpsLocation> getLocationFlow();

    Flow<GpsLocation> getLiveLocationFlow(long fetchingInterval);

    void updateLocation(GpsLocation location);

    Object getCurrentLocation(Continuation<? super GpsLocation> continuation);

    boolean isGpsLocationPermissionGranted();
}
