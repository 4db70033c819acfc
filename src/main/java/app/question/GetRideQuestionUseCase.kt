package app.question

import app.feedback.FenviFen
import app.drarevex.usecase.GetFenviFenUseCase
import app.ride.ui3.RideQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride

class GetRideQuestionUseCase(
    private val rideQuestionDataStore: RideQuestionStore,
    private val getFenviFenUseCase: GetFenviFenUseCase,
    private val getRideUseCase: GetRideUseCase,
) {

    private fun shouldShowQuestion(
        fenviFen: FenviFen?,
        ride: Ride,
        questionState: RideQuestion
    ): Boolean {
        // A missing show-up feedback counts as dismissed; only one not yet dismissed holds the
        // question back.
        return fenviFen?.isDismissed != false &&
                questionState.rideId == ride.id
    }

    fun execute(): Flow<RideQuestion?> {
        // Nothing emits until every source has emitted. Null rides are skipped, and repeated
        // results are dropped.
        return combine(
            getFenviFenUseCase.execute(),
            getRideUseCase.ride.filterNotNull(),
            rideQuestionDataStore.getQuestionFlow()
        ) { fenviFen: FenviFen?, ride: Ride, question: RideQuestion ->
            question.takeIf { shouldShowQuestion(fenviFen, ride, question) }
        }.distinctUntilChanged()
    }
}
