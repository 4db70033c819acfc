package app.location8;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

import location3.WelriLinRequest;
import location3.Location2;

public interface WelriLinSource {
    /**
     * Suspends. The Result holds either a Location2 or the failure.
     */
    Object getWelriLin_gIAlu_s(WelriLinRequest request, Continuation<? super Result<Location2>> continuation);

    StateFlow<Location2> getLocationFlow();

    void updateLocation(Location2 location);
}
