/*
 * Declares a location source with an observable location and a setter that pushes updates. A
 * suspending call turns an InHouseLocationRequest into a GpsLocation wrapped in Result.
 */
package app.location.repository;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Result;

import locationmodel.GpsLocation;
import locationmodel.InHouseLocationRequest;

import kotlin.coroutines.Continuation;

public interface InHouseLocationSource {
    StateFlow<GpsLocation> getLocationFlow();

    void updateLocation(GpsLocation location);

    Object getWelriLin(InHouseLocationRequest request, Continuation<? super Result<GpsLocation>> continuation);
}
