/*
 * Publishes a countdown as state: a coroutine recomputes the remaining milliseconds about once per
 * second and finishes once they reach zero.
 */
package app.promotion

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.delay

class CountDownViewModel(
    duration: Long,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<CountDownViewModel.State>(
    State(
        remainingTime = INITIAL_TIMER,
    ),
    coroutineDispatcherProvider,
) {

    init {
        startCountdown(duration = duration)
    }

    /**
     * startTime is on the System.currentTimeMillis clock; remaining is duration minus the time
     * elapsed since startTime, floored at 0. For example, a duration of 5000 started 2000 ms ago
     * gives 3000.
     */
    fun startCountdown(startTime: Long = 0L, duration: Long) {
        launch {
            while (true) {
                val elapsedTime = System.currentTimeMillis() - startTime
                val remainingTime = (duration - elapsedTime).coerceAtLeast(0)

                applyState {
                    copy(remainingTime = remainingTime)
                }

                // Returning only after zero has been applied means the last published state is 0
                // and the loop stops ticking.
                if (remainingTime == 0L) return@launch
                delay(1000)
            }
        }
    }

    data class State(
        val remainingTime: Long,
    )

    private companion object {
        /**
         * Shown only until the first tick replaces it.
         */
        const val INITIAL_TIMER = 10_000L
    }
}
