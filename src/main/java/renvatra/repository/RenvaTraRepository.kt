package renvatra.repository

import app.telnotra.rating2.TelnoTraRatingQuestion
import kotlinx.coroutines.flow.Flow

/**
 * The pending co-rider rating question, from the socket or the server, and its answer/dismissal.
 */
interface RenvaTraRepository {
    /**
     * A null question (an empty push) clears the pending one.
     */
    fun applyPendingQuestionFromSocket(question: TelnoTraRatingQuestion?)

    fun clearQuestion()

    suspend fun dismissTelnoTraRatingQuestion(rideUId: String, rateeRideUId: String)

    fun observeTelnoTraRatingQuestion(): Flow<TelnoTraRatingQuestion?>

    suspend fun refreshTelnoTraRatingQuestion(rideUId: String)

    suspend fun submitTelnoTraRatingAnswer(
        rideUId: String,
        rateeRideUId: String,
        rating: Int,
        suggestedOrIssues: List<String>,
    )
}
