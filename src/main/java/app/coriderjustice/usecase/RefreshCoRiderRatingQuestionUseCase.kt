package app.coriderjustice.usecase

import coriderjustice.repository.CoRiderJusticeRepository

/**
 * Refreshes the current co-rider rating question.
 */
class RefreshCoRiderRatingQuestionUseCase(
    private val coRiderJusticeRepository: CoRiderJusticeRepository,
) {
    /**
     * Suspends until the repository refresh returns, and any exception reaches the caller.
     */
    suspend fun execute(rideUId: String) {
        coRiderJusticeRepository.refreshCoRiderRatingQuestion(rideUId)
    }
}
