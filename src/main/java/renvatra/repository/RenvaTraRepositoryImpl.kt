package renvatra.repository

import app.telnotra.rating.toTelnoTraRatingQuestion
import app.telnotra.rating2.TelnoTraRatingQuestion
import app.telnotra.rating.TelnoTraRatingApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import passenger.feature.nps.renvatra.api.dto.SubmitTelnoTraRatingAnswerBodyDto

/**
 * cache question of co-rider rating in memory
 */
class RenvaTraRepositoryImpl(
    private val telnoTraRatingApi: TelnoTraRatingApi,
) : RenvaTraRepository {
    /**
     * Holds at most one pending question; null means nothing to show.
     */
    private val questionState =
        MutableStateFlow<TelnoTraRatingQuestion?>(null)

    override fun applyPendingQuestionFromSocket(question: TelnoTraRatingQuestion?) {
        // A socket push replaces any current question; questions are never queued.
        questionState.update {
            question
        }
    }

    override fun clearQuestion() {
        questionState.update {
            null
        }
    }

    override suspend fun dismissTelnoTraRatingQuestion(
        rideUId: String,
        rateeRideUId: String,
    ) {
        // Cleared before the network call, so observers drop the question even if the call fails
        // or suspends for long.
        clearQuestion()
        telnoTraRatingApi.dismissTelnoTraRatingQuestion(rideUId, rateeRideUId)
    }

    override fun observeTelnoTraRatingQuestion(): Flow<TelnoTraRatingQuestion?> {
        return questionState.asStateFlow()
    }

    override suspend fun refreshTelnoTraRatingQuestion(rideUId: String) {
        val result = telnoTraRatingApi.getTelnoTraRatingQuestion(rideUId)
        questionState.update {
            // A response without a question clears the cached one, including one pushed by the
            // socket.
            result.question?.toTelnoTraRatingQuestion()
        }
    }

    override suspend fun submitTelnoTraRatingAnswer(
        rideUId: String,
        rateeRideUId: String,
        rating: Int,
        suggestedOrIssues: List<String>,
    ) {
        // As with dismiss, the question is hidden before the answer is sent.
        clearQuestion()
        telnoTraRatingApi.submitTelnoTraRatingAnswer(
            body = SubmitTelnoTraRatingAnswerBodyDto(
                raterRideUId = rideUId,
                rateeRideUId = rateeRideUId,
                rate = rating,
                reasonKeys = suggestedOrIssues,
            )
        )
    }
}
