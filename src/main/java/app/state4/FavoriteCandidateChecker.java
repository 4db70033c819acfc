/*
 * Suspending check of whether the given coordinates qualify as a favorite candidate.
 */
package app.state4;

import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlin.coroutines.Continuation;

public interface FavoriteCandidateChecker {
    Object isFavoriteCandidate(
        final Coordinates coordinates,
        final Continuation<? super Boolean> continuation
    );
}
