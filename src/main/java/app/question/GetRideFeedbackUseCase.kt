/*
 * Decides which in-ride question, if any, may be shown for the current ride. It passes on the
 * question from GetRideQuestionUseCase only if no response has been sent for this ride and the
 * safety status is not in progress.
 */
package app.question

import app.ride.ui3.RideQuestion
import app.safety2.ActiveSafetyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase

class GetRideFeedbackUseCase(
    private val getRideQuestionUseCase: GetRideQuestionUseCase,
    private val feedbackResponseDataStore: RideQuestionResponseStore,
    private val safetyDataStore: ActiveSafetyStore,
    private val getRideUseCase: GetRideUseCase,
) {

    private fun getCanEmitRideQuestionFlow(): Flow<Boolean> {
        // The ride is read once, when execute builds its flow. If there is no ride yet, the empty
        // flow makes the combined flow complete without emitting.
        val ride = getRideUseCase.ride.value ?: return emptyFlow()
        return feedbackResponseDataStore.sentResponse.map {
            /**
             * Emit a null question if a feedback response has been sent for Current Ride.
             */
            it?.rideId != ride.id

        }
    }

    fun execute(): Flow<RideQuestion?> {
        return combine(
            getRideQuestionUseCase.execute().combine(getCanEmitRideQuestionFlow()) { question, canEmitQuestion ->
                question.takeIf { canEmitQuestion }
            },
            safetyDataStore.safetyFlow()
        ) { question, safetyStatus ->
            question.takeIf { safetyStatus?.status != "IN_PROGRESS" }
        }
    }
}
