package app.location11;

import kotlin.coroutines.Continuation;
import location3.Location2;
import w40.i;

/**
 * getCurrentLocation is a suspend function; its Object return may be the suspension marker.
 */
public interface LocationSource {
    Object getCurrentLocation(Continuation<? super Location2> continuation);

    i<Location2> getLiveLocationFlow(long intervalMillis);
}
