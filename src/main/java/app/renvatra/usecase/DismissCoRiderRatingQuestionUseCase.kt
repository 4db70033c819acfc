package app.renvatra.usecase

import renvatra.repository.RenvaTraRepository

/**
 * Dismisses the current co-rider rating question.
 */
class DismissCoRiderRatingQuestionUseCase(
    private val renvaTraRepository: RenvaTraRepository,
) {
    /**
     * The repository identifies the question by both the ride id and the question id.
     */
    suspend fun execute(rideUId: String, questionId: String) {
        renvaTraRepository.dismissCoRiderRatingQuestion(rideUId, questionId)
    }
}
