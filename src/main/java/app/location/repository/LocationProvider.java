/*
 * Declares GPS location access: an observable last location, a live stream that takes a fetching
 * interval, a suspending one-shot read, a setter and a permission check.
 */
package app.location.repository;

import a50.i;
import a50.y0_2;

import locationmodel.GpsLocation;

import r30.Continuation;

public interface LocationProvider {
    y0_2<GpsLocation> getLocationFlow();

    i<GpsLocation> getLiveLocationFlow(long fetchingInterval);

    void updateLocation(GpsLocation location);

    Object getCurrentLocation(Continuation<? super GpsLocation> continuation);

    boolean isGpsLocationPermissionGranted();
}
