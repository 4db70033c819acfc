/*
 * Receives failure messages from a string flow and shows each one as an error toast.
 */
package ride.payment.graph

import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

/**
 * Shows API failure messages of RidePaymentViewModel as error toasts.
 */
class ApiFailureErrorCollector(
    private val toastHost: Lazy<ToastController>
) : FlowCollector<String> {
    /**
     * The lazy toast host is resolved on the first message, not when the collector is built.
     */
    override suspend fun emit(value: String) {
        toastHost.value.error(value)
    }
}
