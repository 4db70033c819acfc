package inride.pricepreview

import app.visibility.AppStateRepository.VisibilityState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class InRideOptionsPricePreviewRetryUseCase(private val backgroundStatusFlow: Flow<VisibilityState>) {
    private var schedulerEnabled = true
    /**
     * Replay one with drop-oldest: tryEmit always succeeds, and a new collector gets the latest
     * request.
     */
    private val refreshSignal = MutableSharedFlow<Int>(1, 1, BufferOverflow.DROP_OLDEST)
    fun refreshPreviewedPrice(): Flow<Unit> {
        // Seconds to milliseconds (3 → 3000 ms); the enabled flag is checked after the wait.
        return refreshSignal.onEach {
            delay(it * 1000L)
        }.filter {
            schedulerEnabled
        }.onEach {
            backgroundStatusFlow.filter { it == VisibilityState.FOREGROUND }.first()
        }.map { Unit }

    }

    fun setSchedulerForRefresh(durationSecond: Int) {
        refreshSignal.tryEmit(durationSecond)
    }

    fun startRefreshScheduler() {
        schedulerEnabled = true
    }

    fun stopRefreshScheduler() {
        schedulerEnabled = false
    }
}
