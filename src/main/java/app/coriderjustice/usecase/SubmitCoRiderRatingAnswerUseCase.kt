package app.coriderjustice.usecase

import coriderjustice.repository.CoRiderJusticeRepository

/**
 * Submits an answer to the co-rider rating question.
 */
class SubmitCoRiderRatingAnswerUseCase(
    private val coRiderJusticeRepository: CoRiderJusticeRepository,
) {
    /**
     * The answer and options go to the repository unchanged, with no validation here.
     */
    suspend fun execute(rideUId: String, questionId: String, answer: Int, options: List<String>) {
        coRiderJusticeRepository.submitCoRiderRatingAnswer(rideUId, questionId, answer, options)
    }
}
