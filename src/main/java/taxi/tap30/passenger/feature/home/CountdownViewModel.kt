/*
 * Runs a countdown from ten in observable state, ticking once per second and then marking it
 * Ended. start resets the count and starts ticking only when no job is held. startCountingDown
 * cancels any earlier job and launches the loop. cancelCounting clears the job so a later start
 * can run again.
 */
package taxi.tap30.passenger.feature.home

import androidx.lifecycle.d0_2
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.architecture.StatefulViewModel

class CountdownViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<CountdownViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
), d0_2 {
    data class State(
        val countdown: Int = 10,
        val countdownState: CountdownState = CountdownState.Counting
    )

    enum class CountdownState {
        Counting, Ended
    }

    /**
     * Non-null while a loop is held; start uses it to avoid launching a second loop.
     */
    var countingJob: Job? = null

    fun cancelCounting() {
        countingJob?.cancel()
        countingJob = null
    }

    fun start() {
        if (countingJob == null) {
            // Keeps the current countdownState, so an Ended state is not reset to Counting here.
            applyState {
                copy(
                    countdown = 10,
                    countdownState = getCurrentState().countdownState
                )
            }
            startCountingDown()
        }
    }

    fun startCountingDown() {
        cancelCounting()
        countingJob = launch {
            withContext(ioDispatcher()) {
                // Ticks once per second until the countdown drops below zero.
                while (getCurrentState().countdown >= 0) {
                    // From 10 this takes eleven one-second ticks and leaves the count at -1.
                    delay(1000)
                    applyState { copy(countdown = getCurrentState().countdown - 1) }
                }
                applyState {
                    copy(countdownState = CountdownState.Ended)
                }
            }
        }.apply {
            // countingJob is already set here, so the start call below returns without
            // relaunching.
            countingJob = this
            if (getCurrentState().countdownState == CountdownState.Counting) {
                start()
            }
        }
    }

}
