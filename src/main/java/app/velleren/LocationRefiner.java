/*
 * Suspend step that takes a PeykSmartLocation and completes with a PeykSmartLocation.
 */
package app.velleren;

import taxi.tap30.PeykSmartLocation;

import kotlin.coroutines.Continuation;

public interface LocationRefiner {

    public Object execute(
        PeykSmartLocation location,
        Continuation<? super PeykSmartLocation> $completion
    );
}
