package coriderjustice.repository

import app.corider.rating2.CoRiderRatingQuestion
import kotlinx.coroutines.flow.Flow

/**
 * The pending co-rider rating question, from the socket or the server, and its answer/dismissal.
 */
interface CoRiderJusticeRepository {
    /**
     * A null question (an empty push) clears the pending one.
     */
    fun applyPendingQuestionFromSocket(question: CoRiderRatingQuestion?)

    fun clearQuestion()

    suspend fun dismissCoRiderRatingQuestion(rideUId: String, rateeRideUId: String)

    fun observeCoRiderRatingQuestion(): Flow<CoRiderRatingQuestion?>

    suspend fun refreshCoRiderRatingQuestion(rideUId: String)

    suspend fun submitCoRiderRatingAnswer(
        rideUId: String,
        rateeRideUId: String,
        rating: Int,
        suggestedOrIssues: List<String>,
    )
}
