/*
 * Writes active ratings into the repository, either for a given service type or for the service
 * type current at call time.
 */
package app.rating.nps

import androidx.compose.runtime.internal.StabilityInferred
import app.service.AppServiceProvider
import activerating.ActiveRatingRepository
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType

@StabilityInferred(parameters = 0)
internal class ActiveRatingUpdater(
    private val activeRatingRepository: ActiveRatingRepository,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
) : activerating.ActiveRatingUpdater {
    override fun updateActiveRating(appServiceType: AppServiceType, rating: ActiveRating?) {
        activeRatingRepository.updateActiveRating(appServiceType, rating)
    }

    /**
     * The service type is taken from the provider's flow value at the moment of the call, and a
     * null rating is passed through unchanged.
     */
    override fun updateCurrentServiceRating(rating: ActiveRating?) {
        activeRatingRepository.updateActiveRating(
            appServiceType = getApplicationServiceTypeUseCase
                .statedInFlow
                .value,
            rating = rating
        )
    }
}
