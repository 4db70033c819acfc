package app.location8;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import location3.DenoisedLocationRequest;
import location3.Location2;

public interface CachedLocationRepository {
    Object getCachedLocation_d1pmJ48();

    /**
     * Suspends. The Result holds the denoised Location2 or the failure.
     */
    Object getDenoisedLocation_gIAlu_s(DenoisedLocationRequest locationRequest, Continuation<? super Result<Location2>> continuation);

    Flow<Location2> getLocationFlow();

    Object updateCachedLocation_IoAF18A(Location2 cachedLocation);

    /**
     * Suspends, unlike updateCachedLocation, which takes no Continuation.
     */
    Object updateLocation(Location2 location, Continuation<? super Unit> continuation);
}
