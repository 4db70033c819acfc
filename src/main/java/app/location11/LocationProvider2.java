package app.location11;

import kotlin.coroutines.Continuation;
import location3.Location2;
import w40.i;

/**
 * Continuation methods are Kotlin suspend functions; an Object return can be the suspension
 * marker.
 */
public interface LocationProvider2 {
    Object getCoarseLocation(Continuation<? super Location2> continuation);

    Object getCurrentLocation(Continuation<? super Location2> continuation);

    i<Location2> getLiveLocationFlow(long intervalMillis);

    boolean isGpsLocationPermissionGranted();
}
