/*
 * Holds a cached Location and a location stream, and asynchronously produces denoised locations
 * from a DenoisedLocationRequest; the suspend methods take a Continuation and may return the
 * coroutine suspended marker instead of a value.
 */
package app.location8;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import location3.DenoisedLocationRequest;
import location3.Location;

public interface CachedLocationRepository {
    Object getCachedLocation_d1pmJ48();

    /**
     * Suspends. The Result holds the denoised Location or the failure.
     */
    Object getDenoisedLocation(DenoisedLocationRequest locationRequest, Continuation<? super Result<Location>> continuation);

    Flow<Location> getLocationFlow();

    Object updateCachedLocation_IoAF18A(Location cachedLocation);

    Object updateLocation(Location location, Continuation<? super Unit> continuation);
}
