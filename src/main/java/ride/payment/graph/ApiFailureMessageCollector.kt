/*
 * Receives failure messages from the cash-warning flow and shows each one as an error toast.
 */
package ride.payment.graph

import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

/**
 * Shows API failure messages of SwitchToCashWarningViewModel as error toasts.
 */
class ApiFailureMessageCollector(
    private val toastHost: Lazy<ToastController>
) : FlowCollector<String> {
    /**
     * The lazy toast host is resolved only when the first message arrives.
     */
    override suspend fun emit(value: String) {
        toastHost.value.error(value)
    }
}
