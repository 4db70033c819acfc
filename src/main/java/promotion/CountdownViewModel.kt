package promotion

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts a promotion's remaining time down once a second until it reaches zero; a start value of
 * zero or less shows zero and does not tick.
 */
class CountdownViewModel(
    remainingTime: Long,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<CountdownViewModel.State>(
    State(remainingTime.coerceAtLeast(0L)),
    coroutineDispatcherProvider,
) {

    /** @property remainingTime milliseconds left. */
    data class State(val remainingTime: Long)

    init {
        viewModelScope.launch {
            while (currentState.remainingTime > 0L) {
                delay(TICK_MILLIS)
                applyState { copy(remainingTime = (this.remainingTime - TICK_MILLIS).coerceAtLeast(0L)) }
            }
        }
    }

    private companion object {
        const val TICK_MILLIS = 1_000L
    }
}
