package app.ride.service

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.TimeEpoch

class LinePickUpDeadlineTimeUseCase(
    private val rideUseCase: GetRideUseCase
) {
    /**
     * transformLatest cancels the running countdown whenever a new ride value arrives, then starts
     * one for the new pickUpEndTime.
     */
    fun execute(): Flow<Long?> =
        rideUseCase.getRide().transformLatest { ride ->
            val pickUpEndTime = ride?.pickUpEndTime
            emitAll(
                flow {
                    if (pickUpEndTime == null) {
                        emit(null)
                    } else {
                        // Counts the remaining time down once per second, then emits null
                        var diffToNow =
                            TimeEpoch(pickUpEndTime)
                                .diffToNow()
                        while (diffToNow > 0L) {
                            emit(diffToNow)
                            // Re-reads the clock after each delay so the remaining time follows the deadline.
                            // For example, 2500 ms left emits about 2500, 1500 and 500, then null.
                            delay(1000L)
                            diffToNow =
                                TimeEpoch(pickUpEndTime)
                                    .diffToNow()
                        }
                        emit(null)
                    }
                }
            )
        }
}
