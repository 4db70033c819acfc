/*
 * Offers the same location access as LocationProvider but has no permission check: an observable
 * location, a live stream by interval, a suspending current read and a setter.
 */
package app.location.repository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import locationmodel.GpsLocation;

import kotlin.coroutines.Continuation;

public interface LiveLocationSource {
    StateFlow<GpsLocation> getLocationFlow();

    Flow<GpsLocation> getLiveLocationFlow(long fetchingInterval);

    Object getCurrentLocation(Continuation<? super GpsLocation> continuation);

    void updateLocation(GpsLocation location);
}
