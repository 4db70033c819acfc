/*
 * Dismisses a ride's feedback once its expire time has passed, but only while the ride is ON_BOARD
 * and the app is in the foreground. execute merges three streams: feedback (new rides only), ride
 * status and app visibility. StatusCollector checks each merged value, and when the conditions
 * hold it suspends for the delay and then stores a dismissed copy through feedbackRepository.
 * execute only returns when collection ends.
 */
package app.inridetopbanner.usecase

import app.feedback.FeedbackHolder
import app.feedback.Feedback
import app.visibility.AppStateRepository
import app.visibility.AppStateRepository.VisibilityState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideStatus

class UpdateShowUpStateAfterDelay(
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val feedbackRepository: FeedbackHolder,
    private val getRideUseCase: GetRideUseCase,
    private val appState: AppStateRepository,
) {
    suspend fun execute() {
        // A value passes only when rideId changes, so later updates to the same ride's feedback,
        // such as a copy with isDismissed set, do not start another check.
        val showUp = getFeedbackUseCase.execute()
            .filterNotNull()
            .distinctUntilChangedBy(Feedback::rideId)
        val ride = getRideUseCase.getRide().filterNotNull()
        // Nothing is emitted until each of the three flows has produced a value; after that, a
        // change in any one emits a Triple with the latest of all three.
        combine(
            flow = showUp,
            flow2 = ride.map { it.status }.distinctUntilChanged(),
            flow3 = appState.state
        ) { feedback, rideStatus, appState ->
            Triple(feedback, rideStatus, appState)
        }.collect(StatusCollector())
    }

    inner class StatusCollector : FlowCollector<Triple<Feedback, RideStatus, VisibilityState>> {
        override suspend fun emit(value: Triple<Feedback, RideStatus, VisibilityState>) {
            val (feedback, rideStatus, appState) = value

            // Dismiss the feedback once its expire time has passed while on board and in the foreground.
            if (rideStatus == RideStatus.ON_BOARD && !feedback.isDismissed && appState == AppStateRepository.VisibilityState.FOREGROUND) {
                // Because emit suspends here, conditions are checked only before the wait; a
                // status or visibility change during the delay does not stop the dismissal below.
                delay(feedback.expireTime)
                feedbackRepository.setFeedback(feedback.copy(isDismissed = true))
            }
        }
    }
}
