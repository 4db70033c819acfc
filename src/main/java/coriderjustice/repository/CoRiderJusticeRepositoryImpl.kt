package coriderjustice.repository

import app.corider.rating.toCoRiderRatingQuestion
import app.corider.rating2.CoRiderRatingQuestion
import app.corider.rating.CoRiderRatingApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import passenger.feature.nps.coriderjustice.api.dto.SubmitCoRiderRatingAnswerBodyDto

/**
 * cache question of co-rider rating in memory
 */
class CoRiderJusticeRepositoryImpl(
    private val coRiderRatingApi: CoRiderRatingApi,
) : CoRiderJusticeRepository {
    /**
     * Holds at most one pending question; null means nothing to show.
     */
    private val questionState =
        MutableStateFlow<CoRiderRatingQuestion?>(null)

    override fun applyPendingQuestionFromSocket(question: CoRiderRatingQuestion?) {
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

    override suspend fun dismissCoRiderRatingQuestion(
        rideUId: String,
        rateeRideUId: String,
    ) {
        // Cleared before the network call, so observers drop the question even if the call fails
        // or suspends for long.
        clearQuestion()
        coRiderRatingApi.dismissCoRiderRatingQuestion(rideUId, rateeRideUId)
    }

    override fun observeCoRiderRatingQuestion(): Flow<CoRiderRatingQuestion?> {
        return questionState.asStateFlow()
    }

    override suspend fun refreshCoRiderRatingQuestion(rideUId: String) {
        val result = coRiderRatingApi.getCoRiderRatingQuestion(rideUId)
        questionState.update {
            // A response without a question clears the cached one, including one pushed by the
            // socket.
            result.question?.toCoRiderRatingQuestion()
        }
    }

    override suspend fun submitCoRiderRatingAnswer(
        rideUId: String,
        rateeRideUId: String,
        rating: Int,
        suggestedOrIssues: List<String>,
    ) {
        // As with dismiss, the question is hidden before the answer is sent.
        clearQuestion()
        coRiderRatingApi.submitCoRiderRatingAnswer(
            body = SubmitCoRiderRatingAnswerBodyDto(
                raterRideUId = rideUId,
                rateeRideUId = rateeRideUId,
                rate = rating,
                reasonKeys = suggestedOrIssues,
            )
        )
    }
}
