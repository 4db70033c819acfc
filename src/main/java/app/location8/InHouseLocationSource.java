package app.location8;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import location3.InHouseLocationRequest;
import location3.Location;

public interface InHouseLocationSource {
    /**
     * Suspends. The Result holds either a Location or the failure.
     */
    Object getWelriLin(InHouseLocationRequest request, Continuation<? super Result<Location>> continuation);

    StateFlow<Location> getLocationFlow();

    void updateLocation(Location location);
}
