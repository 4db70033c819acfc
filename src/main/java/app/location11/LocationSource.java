/*
 * Declares a narrower location contract: one current fix as a suspend call, or a live flow at an
 * interval.
 */
package app.location11;

import kotlin.coroutines.Continuation;
import location3.Location;
import kotlinx.coroutines.flow.Flow;

public interface LocationSource {
    Object getCurrentLocation(Continuation<? super Location> continuation);

    Flow<Location> getLiveLocationFlow(long intervalMillis);
}
