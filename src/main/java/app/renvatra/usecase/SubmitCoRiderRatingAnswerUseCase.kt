package app.renvatra.usecase

import renvatra.repository.RenvaTraRepository

/**
 * Submits an answer to the co-rider rating question.
 */
class SubmitCoRiderRatingAnswerUseCase(
    private val renvaTraRepository: RenvaTraRepository,
) {
    /**
     * The answer and options go to the repository unchanged, with no validation here.
     */
    suspend fun execute(rideUId: String, questionId: String, answer: Int, options: List<String>) {
        renvaTraRepository.submitCoRiderRatingAnswer(rideUId, questionId, answer, options)
    }
}
