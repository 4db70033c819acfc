/*
 * Wraps the repository's question for a typed RideId in a RideQuestion, always marked with
 * RideStatus.FINISHED.
 */
package app.question

import app.ride.ui3.RideQuestion
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class GetRemoteRideQuestionUseCase(private val rideQuestionRepository: RideQuestionRepository) {


    suspend fun execute(rideId: RideId) = RideQuestion(
        rideId = rideId,
        rideStatus = RideStatus.FINISHED,
        questionDto = rideQuestionRepository.getRideQuestion(rideId)
    )


}
