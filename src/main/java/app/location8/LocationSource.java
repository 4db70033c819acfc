package app.location8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import location3.Location2;

public interface LocationSource {
    Object getCurrentLocation(Continuation<? super Location2> continuation);

    /**
     * Interval is in milliseconds. Unlike getLocationFlow, this Flow holds no current value.
     */
    Flow<Location2> getLiveLocationFlow(long updateIntervalMillis);

    StateFlow<Location2> getLocationFlow();

    void updateLocation(Location2 location);
}
