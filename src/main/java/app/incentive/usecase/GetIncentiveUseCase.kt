package app.incentive.usecase

import app.incentive.model.Incentive
import incentive.repository.IncentiveRepository

/** The user's current incentive quest, null while there is none. */
class GetIncentiveUseCase(
    private val incentiveRepository: IncentiveRepository,
) {
    suspend fun execute(useCache: Boolean = false): Incentive? =
        incentiveRepository.getIncentiveQuest(useCache)
}
