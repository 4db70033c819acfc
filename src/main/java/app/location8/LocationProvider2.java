package app.location8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import location3.Location2;

public interface LocationProvider2 {
    Object getCurrentLocation(Continuation<? super Location2> continuation);

    /**
     * A plain Flow with no current value, unlike getLocationFlow; interval in milliseconds.
     */
    Flow<Location2> getLiveLocationFlow(long updateIntervalMillis);

    StateFlow<Location2> getLocationFlow();

    boolean isGpsLocationPermissionGranted();

    void updateLocation(Location2 location);
}
