/*
 * Fetches the question for a ride identified by a raw id string and wraps it in a RideQuestion.
 */
package app.question

import app.ride.ui3.RideQuestion
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class GetInNpsQuestionUseCase(private val rideQuestionRepository: RideQuestionRepository) {


    suspend fun execute(rideId: String) = run {
        val rideID = RideId(id = rideId)
        val remoteQuestion = rideQuestionRepository.getRideQuestion(
            rideId = RideId(
                id = rideId
            )
        )
        // The status is always FINISHED here, whatever state the ride is actually in.
        RideQuestion(
            rideId = rideID,
            rideStatus = RideStatus.FINISHED,
            questionDto = remoteQuestion
        )
    }

}
