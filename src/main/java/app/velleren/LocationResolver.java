/*
 * Suspend operation that maps one PeykSmartLocation to another and delivers it through the
 * Continuation.
 */
package app.velleren;

import taxi.tap30.PeykSmartLocation;

import kotlin.coroutines.Continuation;

public interface LocationResolver {

    public Object execute(
        PeykSmartLocation locations,
        Continuation<? super PeykSmartLocation> $completion
    );
}
