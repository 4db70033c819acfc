/*
 * Offers the same location access as LocationProvider but has no permission check: an observable
 * location, a live stream by interval, a suspending current read and a setter.
 */
package app.location.repository;

import a50.i;
import a50.y0_2;

import locationmodel.GpsLocation;

import r30.Continuation;

public interface LiveLocationSource {
    y0_2<GpsLocation> getLocationFlow();

    i<GpsLocation> getLiveLocationFlow(long fetchingInterval);

    Object getCurrentLocation(Continuation<? super GpsLocation> continuation);

    void updateLocation(GpsLocation location);
}
