/*
 * Emits the milliseconds elapsed since the active ride's show-up timer started, ticking once per
 * second against server-synced time. Each new ride value cancels the running loop through
 * transformLatest and starts a new one. Null means there is no ride, no start time, or a start
 * that is still in the future.
 */
package app.ride.feedback

import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import showup.GetShowUpTimerStartTimeUseCase
import app.device.TimeAssistant

class ShowUpWaitingTimer(
    private val timeAssistant: TimeAssistant,
    private val getRideUseCase: GetActiveRideUseCase,
    private val getShowUpTimerStartTimeUseCase : GetShowUpTimerStartTimeUseCase
) {

    fun execute(): Flow<Long?> {
        return getRideUseCase.getRide()
            .transformLatest { ride ->
                emitAll(flow {
                    while (true) {
                        if(ride == null ){
                            emit(null)
                            break
                        } else {
                            val now = timeAssistant.getServerSyncNowMillis()
                            val showUpTimerStart: Long? = getShowUpTimerStartTimeUseCase.execute (ride)
                            // A start time later than now ends the loop after a single null
                            // instead of counting down.
                            if (showUpTimerStart == null || showUpTimerStart > now ) {
                                emit(null)
                                break
                            }
                            // For example, a start of 10000 and a now of 25000 emits 15000, then
                            // about 16000 one second later.
                            emit(now - showUpTimerStart)
                            delay(SECOND)
                        }
                    }
                })
            }
            .distinctUntilChanged()
    }

    companion object {
        private const val SECOND = 1000L
    }
}
