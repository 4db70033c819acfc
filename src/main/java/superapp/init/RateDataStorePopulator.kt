package superapp.init

import app.rating.nps.ActiveRatingUpdater
import app.state3.SuspendAction
import kotlinx.coroutines.flow.collectLatest

/**
 * SuperApp Init keeps track of every active rating of the user
 * @see SuperAppInitRepository.coreServicesMap
 *
 * Every update of the core services map pushes the active rating
 * of each service to UpdateActiveRatingUseCase
 */
internal class RateDataStorePopulator(
    private val superAppInitRepository: SuperAppInitRepository,
    private val updateActiveRatingUseCase: ActiveRatingUpdater,
) : SuspendAction {
    override suspend fun execute() {
        // A newer map cancels a pass still in progress. A null map pushes nothing and leaves
        // earlier ratings in place.
        superAppInitRepository.coreServicesMap.collectLatest {
            it?.entries?.forEach { entry ->
                updateActiveRatingUseCase.updateActiveRating(entry.key, entry.value.activeRating)
            }
        }
    }
}
