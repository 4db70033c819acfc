package app.question

import taxi.tap30.passenger.ui.RideQuestionDto
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Fetches the in-ride question and sends a yes/no answer for a ride.
 */
interface RideQuestionRepository {
    suspend fun answerQuestion(rideId: RideId, answer: Boolean)

    suspend fun getRideQuestion(rideId: RideId): RideQuestionDto
}
