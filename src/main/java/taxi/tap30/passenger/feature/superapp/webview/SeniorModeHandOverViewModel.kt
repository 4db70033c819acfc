/*
 * Turns the senior-mode hand-over stream into a single state flag. Collection starts in init
 * within viewModelScope, and after the first event shouldHandOverToApp becomes true.
 */
package taxi.tap30.passenger.feature.superapp.webview

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.architecture.StatefulFlowViewModel
import app.superapp.usecase.ObserveSeniorModeHandOverUseCase

class SeniorModeHandOverViewModel(
    private val observeSeniorModeHandOverUseCase: ObserveSeniorModeHandOverUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SeniorModeHandOverViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    data class State(
        val shouldHandOverToApp: Boolean = false
    )

    init {
        // Hand over as soon as the first hand-over event arrives.
        viewModelScope.launch {
            // If the stream completes without emitting, or the scope is cancelled first, the flag
            // stays false.
            observeSeniorModeHandOverUseCase.execute()
                .take(1)
                .collect {
                    // Nothing in this class sets the flag back to false, so the change is one-way.
                    applyState { copy(shouldHandOverToApp = true) }
                }
        }
    }
}
