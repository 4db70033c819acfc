/*
 * Holds screen state in a StateFlow and sends one-off actions through a SharedFlow, with helpers
 * that launch work in viewModelScope on dispatchers taken from the injected DispatcherProvider.
 * Callers read state through currentState or stateFlow() and change it through applyState, since
 * the backing flow is private. Actions reach collectors of actionFlow after being emitted from an
 * IO coroutine. Every launched job is cancelled when the ViewModel is cleared.
 */
package m2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public open class BaseViewModel<STATE, ACTION>(
    initialState: STATE,
    val coroutineDispatcherProvider: DispatcherProvider,
) : ViewModel() {
    // region internal fields
    private val state = MutableStateFlow<STATE>(initialState)
    /**
     * With no replay or buffer, emit suspends until current subscribers take the action, and an
     * action emitted while nothing collects is lost.
     */
    private val actionEvents = MutableSharedFlow<ACTION>()
    // endregion

    // region public fields
    val actionFlow: SharedFlow<ACTION> = actionEvents
    val currentState: STATE get() = state.value
    // endregion

    /**
     * Apply the event to the processing chain
     */
    fun applyAction(action: ACTION) {
        // Emitting in a launched coroutine keeps applyAction non-suspending for callers.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            actionEvents.emit(action)
        }
    }

    /**
     * Apply the state
     */
    fun applyState(function: STATE.() -> STATE) {
        // update retries on concurrent changes, so function may run more than once and should have
        // no side effects.
        state.update {
            function(it)
        }
    }

    /**
     * Start new background process
     */
    fun <T> bgJob(coroutine: suspend CoroutineScope.() -> T): Job {
        return viewModelScope.launch(coroutineDispatcherProvider.bgDispatcher()) {
            coroutine()
        }
    }

    /**
     * Start new IO process
     */
    fun <T> ioJob(coroutine: suspend CoroutineScope.() -> T): Job {
        return viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            coroutine()
        }
    }

    /**
     * Fetch the state Flow
     */
    fun stateFlow(): StateFlow<STATE> = state
}
