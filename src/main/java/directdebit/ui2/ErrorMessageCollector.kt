/*
 * Shows each emitted message as an error toast through the lazily obtained controller.
 */
package directdebit.ui2

import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

class ErrorMessageCollector(private val toast: Lazy<ToastController>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        toast.value.error(value)
    }
}
