/*
 * Suspend operation that takes coordinates and a zoom level and completes with Unit, returning no
 * value.
 */
package app.stream;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Coordinates;

public interface LocationUpdater {

    public Object execute(
        Coordinates coordinate,
        float zoom,
        Continuation<? super Unit> $completion
    );
}
