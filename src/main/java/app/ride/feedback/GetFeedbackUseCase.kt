/*
 * Exposes the stored feedback option only while the active ride is on board and emits null in
 * every other status. Null rides are skipped, and the status is deduplicated, so ride updates that
 * keep the same status do not trigger the combine again.
 */
package app.ride.feedback

import app.feedback.FeedbackOption
import app.feedback.FeedbackStore
import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.RideStatus

class GetFeedbackUseCase(
    private val feedbackRepository: FeedbackStore,
    private val getRideUseCase: GetActiveRideUseCase
) {
    fun execute(): Flow<FeedbackOption?> {
        return feedbackRepository
            .feedback()
            .combine(
                getRideUseCase.getRide()
                    .filterNotNull()
                    .map { it.status }
                    .distinctUntilChanged(),
                transform = { feedback, status ->
                    if (status == RideStatus.ON_BOARD) {
                        // While on board, every feedback change is still passed through.
                        feedback
                    } else {
                        null
                    }
                }
            )
    }
}
