/*
 * Shows each emitted string as an error toast as it stands, with no resource lookup or formatting.
 */
package payment.ui.graph

import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

class ErrorMessageCollector(val toast: Lazy<ToastController>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        toast.value.error(value)
    }

}
