/*
 * Implements RideQuestionRepository by passing the ride id's raw id value to RideQuestionApi.
 */
package app.question

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.ui.RideQuestionDto
import taxi.tap30.passenger.ui.SubmitRideQuestion

class RemoteRideQuestionRepository(private val rideQuestionApi: RideQuestionApi) : RideQuestionRepository {
	override suspend fun answerQuestion(rideId: RideId, answer: Boolean) {
		rideQuestionApi.sendInRideQuestion(rideId.id, SubmitRideQuestion(answer))
	}

	/**
	 * Throws NullPointerException when the response data carries no question.
	 */
	override suspend fun getRideQuestion(rideId: RideId): RideQuestionDto = rideQuestionApi
			.getInRideQuestion(rideId.id)
			.data.question!!
}
