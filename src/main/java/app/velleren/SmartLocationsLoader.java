/*
 * Suspend call that completes with a List of PeykSmartLocation; the caller passes the
 * alwaysLoadFromServer flag on each call.
 */
package app.velleren;

import java.util.List;

import taxi.tap30.PeykSmartLocation;

import kotlin.coroutines.Continuation;

/**
 * Loads the list of smart locations
 */
public interface SmartLocationsLoader {

    public Object execute(
        boolean alwaysLoadFromServer,
        Continuation<? super List<PeykSmartLocation>> $completion
    );
}
