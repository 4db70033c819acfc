/*
 * Emits the stored question, or null when it belongs to another ride or when feedback exists that
 * is not dismissed. It recomputes whenever the feedback, the ride or the stored question changes.
 */
package app.question

import app.feedback.Feedback
import app.inridetopbanner.usecase.GetFeedbackUseCase
import app.ride.ui3.RideQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride

class GetRideQuestionUseCase(
    private val rideQuestionDataStore: RideQuestionStore,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val getRideUseCase: GetRideUseCase,
) {

    private fun shouldShowQuestion(
        feedback: Feedback?,
        ride: Ride,
        questionState: RideQuestion
    ): Boolean {
        // True when feedback is null or isDismissed is true; feedback with isDismissed false hides
        // the question.
        return feedback?.isDismissed != false &&
                questionState.rideId == ride.id
    }

    fun execute(): Flow<RideQuestion?> {
        return combine(
            getFeedbackUseCase.execute(),
            getRideUseCase.ride.filterNotNull(),
            rideQuestionDataStore.getQuestionFlow()
        ) { feedback: Feedback?, ride: Ride, question: RideQuestion ->
            question.takeIf { shouldShowQuestion(feedback, ride, question) }
        }.distinctUntilChanged()
    }
}
