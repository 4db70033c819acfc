/*
 * Suspending check of whether given coordinates qualify as a favorite place.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Coordinates;

public interface FavoriteCandidateChecker {
    Object isFavoriteCandidate(Coordinates coordinates, Continuation<? super Boolean> continuation);
}
