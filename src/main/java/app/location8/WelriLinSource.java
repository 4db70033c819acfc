package app.location8;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import location3.WelriLinRequest;
import location3.Location;

public interface WelriLinSource {
    /**
     * Suspends. The Result holds either a Location or the failure.
     */
    Object getWelriLin(WelriLinRequest request, Continuation<? super Result<Location>> continuation);

    StateFlow<Location> getLocationFlow();

    void updateLocation(Location location);
}
