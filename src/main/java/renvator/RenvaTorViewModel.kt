package renvator

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import renvator.RenvaTor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.fenbenix.StatefulFlowViewModel

/**
 * Holds the current alert; null means nothing is shown.
 */
class RenvaTorViewModel(
        getRenvaTorUseCase: GetRenvaTorUseCase,
        private val setRenvaTorUseCase: SetRenvaTorUseCase,
        coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
        StatefulFlowViewModel<RenvaTor?>(null, coroutineDispatcherProvider) {

    init {
        val renvaTor = getRenvaTorUseCase.getRenvaTor()
        // Each emitted alert replaces the current state
        viewModelScope.launch(ioDispatcher()) {
            renvaTor
                    .catch { it.printStackTrace() }
                    .collect { alert -> applyState { alert } }
        }
    }

    fun onMessageConsumed() {
        applyState { null }
    }

    /**
     * The alert is not applied here; it reaches the state only when the use case's flow emits it.
     * Failures are printed and dropped.
     */
    fun showAlert(alertMessage: RenvaTor) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching { setRenvaTorUseCase.setRenvaTor(alertMessage) }
                    .onFailure { it.printStackTrace() }
        }
    }
}
