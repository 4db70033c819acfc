/*
 * Submits an answer by recording the ride as the current question in the store, then sending the
 * answer to the repository.
 */
package app.question

import app.ride.ui3.RideQuestion
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class SubmitRideQuestionUseCase(
    private val rideQuestionRepository: RideQuestionRepository,
    private val rideQuestionDataStore: RideQuestionStore
) {
    suspend fun execute(rideId: RideId, rideStatus: RideStatus, response: Boolean) {
        // Runs before the repository call, so the store keeps this value even if answerQuestion
        // throws.
        rideQuestionDataStore.setCurrentQuestion(RideQuestion(rideId, rideStatus, null))
        rideQuestionRepository.answerQuestion(rideId, response)
    }
}
