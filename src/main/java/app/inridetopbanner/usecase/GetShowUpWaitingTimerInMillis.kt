/*
 * Streams how many milliseconds have passed since the show-up start time, measured against
 * server-synced time. Each ride emission cancels the previous ticker through transformLatest and
 * starts a new one. The ticker emits null and stops when the ride is null, when the start time is
 * unknown, or when the start time lies in the future. Otherwise it emits the elapsed time every
 * second. distinctUntilChanged then drops consecutive equal values, such as repeated nulls.
 */
package app.inridetopbanner.usecase

import app.device.TimeAssistant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import ride.mapping2.GetRideUseCase
import ride.waitingtime2.ShowUpTimeStartUseCase
import taxi.tap30.passenger.domain.entity.Ride

class GetShowUpWaitingTimerInMillis(
    private val timeAssistant: TimeAssistant,
    private val getRideUseCase: GetRideUseCase,
    private val getShowUpTimerStartTimeUseCase: ShowUpTimeStartUseCase,
) {

    fun execute(): Flow<Long?> =
        getRideUseCase.getRide()
            .transformLatest { ride: Ride? ->
                emitAll(flow {
                    if (ride == null) {
                        emit(null)
                        return@flow
                    }
                    // Emits the elapsed waiting time every second until the start time is unknown or in the future
                    while (true) {
                        val currentServerTimeInMillis = timeAssistant.serverSyncNowMillis
                        // The start time is queried again on every tick, not once per ride.
                        val showUpStartTime: Long? =
                            getShowUpTimerStartTimeUseCase.execute(ride)
                        if (showUpStartTime == null || showUpStartTime > currentServerTimeInMillis) {
                            emit(null)
                            return@flow
                        }
                        // For example, a start time of 10_000 and a current time of 13_500 give
                        // 3_500.
                        val waitedTime = currentServerTimeInMillis - showUpStartTime
                        emit(waitedTime)
                        delay(1_000)
                    }
                })
            }
            .distinctUntilChanged()

    companion object
}
