/*
 * Marks a ride's active rating as consumed by passing the ride id straight to the active-rating
 * repository, with no checks of its own.
 */
package app.rating.nps

import androidx.compose.runtime.internal.StabilityInferred
import activerating.ActiveRatingRepository
import taxi.tap30.passenger.domain.entity.RideId

@StabilityInferred(parameters = 0)
internal class ActiveRatingConsumer(private val activeRatingRepository: ActiveRatingRepository) {

    fun execute(rideId: RideId) {
        activeRatingRepository.consumeActiveRatingFor(rideId)
    }
}
