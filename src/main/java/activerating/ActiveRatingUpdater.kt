package activerating

import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Sets (or, with null, clears) the ride rating a service waits for.
 */
interface ActiveRatingUpdater {

    fun updateActiveRating(appServiceType: AppServiceType, rating: ActiveRating?)

    /**
     * Updates the rating of the service selected at call time.
     */
    fun updateCurrentServiceRating(rating: ActiveRating?)
}
