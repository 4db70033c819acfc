package app.garnorel

import app.visibility.AppStateRepository.VisibilityState
import ridepreviewscreen.RidePreviewPauseStore as CoRiderDisplay
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class CoroutineRidePreviewRetry(
    private val backgroundStatusFlow: Flow<VisibilityState>,
    private val ridePreviewScreenState: CoRiderDisplay
): RidePreviewController {

    /**
     * Null until updateTicker sets a rate, so no ticks before that; setting an equal rate does not
     * restart the ticker.
     */
    private val countFlow = MutableStateFlow<Long?>(null)

    /**
     * Not reset when a new rate restarts the ticker, so ticks keep increasing.
     */
    var count: Long = 0

    // Waits one period, then increments and emits the count after every period
    fun ticker(ms: Long) = flow {
        val initialDelaymS = ms
        val delayMs = ms
        delay(initialDelaymS)
        while (true) {
            count++
            emit(count)
            delay(delayMs)
        }
    }

    /**
     * Refreshes once on collection, before any rate or status arrives.
     */
    override fun ridePreviewRefresh(): Flow<Unit> = countFlow
                .filterNotNull()
            .transformLatest { msRate ->
                emitAll(ticker(msRate))
            }
            .combine(backgroundStatusFlow) { tick, status ->
                println("$tick $status")
                // Status or pause changes re-emit the same tick; the later distinct-by-tick step
                // drops these, so only new ticks refresh.
                Pair(tick, status)
            }.combine(ridePreviewScreenState.isRidePreviewPaused()) { res, isPaused ->
                Pair(res, isPaused)
            }
            // skip ticks while the ride preview is paused
            .filter {
                    !it.second
            }
            .map { it.first }
                .filter { it.second == VisibilityState.FOREGROUND }
                .distinctUntilChangedBy { it.first }
            .map { Unit }
            .onStart { emit(Unit) }

    override fun updateTicker(msRate: Long) {
        countFlow.update { msRate }
    }

}
