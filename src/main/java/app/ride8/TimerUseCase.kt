/*
 * Emits Unit once a scheduled delay ends. Scheduling again cancels the wait that is running and
 * starts over with the new delay.
 */
package app.ride8

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest

@StabilityInferred(parameters = 0)
class TimerUseCase {
    /**
     * Replay 1 lets a new collector start from the last scheduled delay, and DROP_OLDEST means
     * tryEmit never fails.
     */
    private val timerEvents: MutableSharedFlow<Long> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )


    /**
     * mapLatest cancels an unfinished delay when a newer value arrives.
     */
    fun execute() = timerEvents.mapLatest { delay(it) }

    fun scheduleTimer(delayTime: Long) {
        timerEvents.tryEmit(delayTime)
    }
}
