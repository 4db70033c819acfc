/*
 * Holds the no-show warning the screen should present, if any. From init it collects the use
 * case's flow and writes each emitted value into state. onNoShowUpWarningShown resets the warning
 * to null once the UI has shown it, so the popup stays down until the flow emits again.
 */
package rfo.ui

import app.dispatch.CoroutineDispatcherProvider
import ride.RiderNoShowUpWarning
import app.ride8.ShouldShowRiderNoShowUpWarningUseCase
import app.architecture.StatefulFlowViewModel

internal class RiderShowUpViewModel(
    private val shouldShowRiderNoShowUpWarningUseCase: ShouldShowRiderNoShowUpWarningUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<RiderShowUpViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    data class State(
        val riderNoShowUpWarning: RiderNoShowUpWarning? = null
    )

    init {
        observeShouldShowRiderNoShowUpWarning()
    }

    fun onNoShowUpWarningShown() = applyState {
        copy(riderNoShowUpWarning = null)
    }

    private fun observeShouldShowRiderNoShowUpWarning() {
        launch {
            execute {
                shouldShowRiderNoShowUpWarningUseCase.execute().collectSafely {
                    applyState { copy(riderNoShowUpWarning = it) }
                }
            }
        }
    }
}
