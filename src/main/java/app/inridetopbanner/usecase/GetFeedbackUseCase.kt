/*
 * Exposes the held feedback only while the ride is ON_BOARD and emits null for every other status.
 * It combines the feedback flow with a ride-status flow, so nothing is emitted until both have
 * produced a value. After that, it recomputes whenever either one changes.
 */
package app.inridetopbanner.usecase

import app.feedback.FeedbackHolder
import app.feedback.Feedback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.RideStatus

class GetFeedbackUseCase(
    private val feedbackRepository: FeedbackHolder,
    private val getRideUseCase: GetRideUseCase,
) {

    fun execute(): Flow<Feedback?> {
        val feedbackFlow = feedbackRepository.feedback()
        // Null rides are dropped and repeated statuses are suppressed, so only a real status
        // change triggers the combine.
        val rideStatus = getRideUseCase.getRide()
            .filterNotNull()
            .map { it.status }
            .distinctUntilChanged()

        return feedbackFlow.combine(rideStatus) { feedback, rideStatus ->
            when (rideStatus) {
                RideStatus.ON_BOARD -> feedback
                else -> null
            }
        }
    }
}
