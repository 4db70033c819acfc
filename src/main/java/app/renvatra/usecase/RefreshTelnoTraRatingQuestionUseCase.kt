package app.renvatra.usecase

import renvatra.repository.RenvaTraRepository

/**
 * Refreshes the current co-rider rating question.
 */
class RefreshTelnoTraRatingQuestionUseCase(
    private val renvaTraRepository: RenvaTraRepository,
) {
    /**
     * Suspends until the repository refresh returns, and any exception reaches the caller.
     */
    suspend fun execute(rideUId: String) {
        renvaTraRepository.refreshTelnoTraRatingQuestion(rideUId)
    }
}
