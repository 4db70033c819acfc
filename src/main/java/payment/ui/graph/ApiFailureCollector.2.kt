/*
 * Shows each failure message from the switch-to-cash warning view model as an error toast, and
 * suspends the caller while collection runs.
 */
package payment.ui.graph

import app.payment4.SwitchToCashWarningViewModel
import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

internal class ApiFailureCollector(
    private val viewModel: SwitchToCashWarningViewModel,
    private val toast: Lazy<ToastController>,
) {
    suspend operator fun invoke() {
        viewModel.apiFailure.collect(ApiFailureErrorCollector(toast))
    }

    private class ApiFailureErrorCollector(private val toast: Lazy<ToastController>) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Reading the lazy value resolves the toast controller on the first emission only.
            toast.value.error(value)
        }
    }
}
