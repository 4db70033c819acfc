package ridepreview.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RidePreviewTickerFlow(
    private val tickerDelay: Long,
) {
    /**
     * Never completes, and each Unit comes after tickerDelay with none up front. It stops only
     * when the collecting coroutine is cancelled.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        while (true) {
            delay(tickerDelay)
            collector.emit(Unit)
        }
    }
}
