package activerating

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideId

/**
 * The ride rating each service still waits for; null when there is none.
 */
interface ActiveRatingRepository {
    fun getActiveRatingFlowOf(appServiceType: AppServiceType): StateFlow<ActiveRating?>

    fun updateActiveRating(appServiceType: AppServiceType, rating: ActiveRating?)

    /**
     * Clears the active rating of the given ride, whichever service holds it.
     */
    fun consumeActiveRatingFor(rideId: RideId)
}
