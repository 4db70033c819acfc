/*
 * Contract for one suspend-style lookup that resolves coordinates to a Place, returned as a kotlin
 * Result holding either the place or a failure.
 */
package destination.search;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.Place;

public interface DestinationInfoSource {
    Object getDestinationInfo(Coordinates coordinates, Continuation<? super Result<Place>> continuation);
}
