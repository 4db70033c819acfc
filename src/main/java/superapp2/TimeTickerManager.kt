/*
 * Exposes a boolean StateFlow that turns true once an interval passes. reset sets it back to false
 * after a 50 ms pause, then starts a new countdown.
 */
package superapp2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TimeTickerManager{

    private val _tickerState = MutableStateFlow<Boolean>(false)
    val tickerFlow get() = _tickerState.asStateFlow()

    private var resetJob: Job? = null

    fun reset(context: CoroutineScope, interval: Long) {
        resetJob?.cancel()
        // Cancelling the old job also stops the countdown launched inside it, because startTicker
        // receives this job's own scope.
        resetJob = context.launch {
            // With interval 1000, the flow reads false about 50 ms after reset and true about 1050
            // ms after.
            delay(50)
            _tickerState.value = false
            startTicker(this, interval)
        }
    }

    fun startTicker(coroutineScope: CoroutineScope, interval: Long) {
        coroutineScope.launch {
            delay(interval)
            _tickerState.value = true
        }
    }

}
