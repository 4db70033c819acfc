/*
 * Shows each string emitted into it by a flow as a success toast through the stored toast
 * controller.
 */
package riderequest.navgraph

import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

internal class SuccessMessageCollector(
    private val toastController: ToastController
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        toastController.success(value)
    }
}
