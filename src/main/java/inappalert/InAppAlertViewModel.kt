/*
 * Exposes the in-app alert to show as nullable state, starting at null. Creation starts collecting
 * the get use case's alert flow on the IO dispatcher. showAlert passes an alert to the set use
 * case, and onMessageConsumed clears the state.
 */
package inappalert

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import inappalert.InAppAlert
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.architecture.StatefulFlowViewModel

class InAppAlertViewModel(
        getInAppAlertUseCase: GetInAppAlertUseCase,
        private val setInAppAlertUseCase: SetInAppAlertUseCase,
        coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
        StatefulFlowViewModel<InAppAlert?>(null, coroutineDispatcherProvider) {

    init {
        val inAppAlert = getInAppAlertUseCase.getInAppAlert()
        // Each emitted alert replaces the current state
        viewModelScope.launch(ioDispatcher()) {
            // An upstream error is printed and ends collection, so later alerts no longer update
            // state.
            inAppAlert
                    .catch { it.printStackTrace() }
                    .collect { alert -> applyState { alert } }
        }
    }

    fun onMessageConsumed() {
        // Only local state is reset; no use case is called.
        applyState { null }
    }

    fun showAlert(alertMessage: InAppAlert) {
        viewModelScope.launch(ioDispatcher()) {
            // Failures are printed, not rethrown, so callers get no signal.
            runCatching { setInAppAlertUseCase.setInAppAlert(alertMessage) }
                    .onFailure { it.printStackTrace() }
        }
    }
}
