/*
 * Exposes active ratings as state flows read from the active-rating repository. Callers can name a
 * service type or use the current one.
 */
package app.rating.nps

import androidx.compose.runtime.internal.StabilityInferred
import app.service.AppServiceProvider
import activerating.ActiveRatingRepository
import kotlinx.coroutines.flow.StateFlow as y0_2
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.AppServiceType

@StabilityInferred(parameters = 0)
internal class ActiveRatingProvider(
    private val activeRatingRepository: ActiveRatingRepository,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
) : activerating.ActiveRatingProvider {

    override fun getActiveRatingOf(appServiceType: AppServiceType): y0_2<ActiveRating?> {
        return activeRatingRepository.getActiveRatingFlowOf(appServiceType)
    }

    /**
     * The current service type is read once, when this is called. The returned flow stays bound to
     * that type even if the provider's flow later holds another value.
     */
    override fun getCurrentAppServiceTypeActiveRating(): y0_2<ActiveRating?> {
        return activeRatingRepository.getActiveRatingFlowOf(
            getApplicationServiceTypeUseCase.statedInFlow.value,
        )
    }
}
