package app.state4

import taxi.tap30.passenger.domain.entity.Coordinates

interface FavoriteCandidateChecker {
    /**
     * Suspending check: the Object returned is either a boxed Boolean or the suspension marker.
     */
    suspend fun isFavoriteCandidate(coordinates: Coordinates): Boolean
}
