/*
 * Finishes a ride's rating flow by consuming its active rating, logging an NPS event when a rating
 * was given, and dismissing the rating notification.
 */
package app.rating.nps

import androidx.compose.runtime.internal.StabilityInferred
import activerating.ActiveRatingRepository
import ride.notification.AppNotifier
import taxi.tap30.passenger.domain.entity.RideId

@StabilityInferred(parameters = 0)
class RideRatingCompleter(
    private val npsRateEventLoggerUseCase: NpsRateEventLogger,
    private val notificationHandler: AppNotifier,
    private val activeRatingRepository: ActiveRatingRepository,
) {
    fun execute(rating: Int?, rideId: RideId) {
        // The active rating is consumed even when no rating was given.
        activeRatingRepository.consumeActiveRatingFor(rideId)
        // A null rating means nothing was chosen, so no event is logged.
        rating?.let {
            npsRateEventLoggerUseCase.execute(rideId, rating)
        }

        // Dismiss the ride rating notification
        notificationHandler.cancel(12402)
    }
}
