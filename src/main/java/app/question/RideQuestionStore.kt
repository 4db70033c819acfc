/*
 * Keeps at most one current ride question in a StateFlow, offered both as a stream that skips null
 * and as a lookup for a given ride.
 */
package app.question

import app.ride.ui3.RideQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.RideId

class RideQuestionStore() {
    internal val currentQuestion = MutableStateFlow<RideQuestion?>(null)

    fun getQuestionFlow(): Flow<RideQuestion> = currentQuestion.filterNotNull()
    fun getCurrentQuestion(rideId: RideId): RideQuestion? {
        // Gives null when the stored question belongs to another ride.
        return currentQuestion.value?.takeIf { it.rideId == rideId }
    }

    fun setCurrentQuestion(rideQuestion: RideQuestion?) {
        currentQuestion.value = rideQuestion
    }
}
