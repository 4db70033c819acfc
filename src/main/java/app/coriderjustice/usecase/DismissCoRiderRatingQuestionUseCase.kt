package app.coriderjustice.usecase

import coriderjustice.repository.CoRiderJusticeRepository

/**
 * Dismisses the current co-rider rating question.
 */
class DismissCoRiderRatingQuestionUseCase(
    private val coRiderJusticeRepository: CoRiderJusticeRepository,
) {
    /**
     * The repository identifies the question by both the ride id and the question id.
     */
    suspend fun execute(rideUId: String, questionId: String) {
        coRiderJusticeRepository.dismissCoRiderRatingQuestion(rideUId, questionId)
    }
}
