/*
 * Declares a location cache with a location stream and synchronous get and update calls whose
 * results are typed only as Object. It also has a suspending update, and a suspending denoise call
 * that turns a DenoiseLocationRequest into a Result of GpsLocation.
 */
package app.location.repository;

import kotlinx.coroutines.flow.Flow;

import kotlin.Result;
import l30.Unit;

import locationmodel.DenoiseLocationRequest;
import locationmodel.GpsLocation;

import kotlin.coroutines.Continuation;

public interface LocationCache {
    Flow<GpsLocation> getLocationFlow();

    Object getCachedLocation_d1pmJ48();

    Object updateCachedLocation_IoAF18A(GpsLocation location);

    Object updateLocation(GpsLocation location, Continuation<? super Unit> continuation);

    Object getDenoisedLocation(DenoiseLocationRequest denoiseLocationRequest, Continuation<? super Result<GpsLocation>> continuation);
}
