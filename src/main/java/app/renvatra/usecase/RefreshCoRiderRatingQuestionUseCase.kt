package app.renvatra.usecase

import renvatra.repository.RenvaTraRepository

/**
 * Refreshes the current co-rider rating question.
 */
class RefreshCoRiderRatingQuestionUseCase(
    private val renvaTraRepository: RenvaTraRepository,
) {
    /**
     * Suspends until the repository refresh returns, and any exception reaches the caller.
     */
    suspend fun execute(rideUId: String) {
        renvaTraRepository.refreshCoRiderRatingQuestion(rideUId)
    }
}
