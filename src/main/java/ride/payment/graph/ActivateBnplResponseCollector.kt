/*
 * Shows each BNPL activation result as a toast whose style is chosen by the status paired with its
 * message.
 */
package ride.payment.graph

import app.activation.ActivationResponse
import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

/**
 * Shows the BNPL activation response message as a toast matching its status.
 */
class ActivateBnplResponseCollector(
    private val toastHost: Lazy<ToastController>
) : FlowCollector<Pair<String, ActivationResponse.ToastType>> {
    /**
     * The pair comes from the view model's activation response flow.
     */
    override suspend fun emit(value: Pair<String, ActivationResponse.ToastType>) {
        // The first element is the text shown for every status, not only for errors.
        val (errorMessage, error) = value
        // The when covers every status, so any status added later must get a branch here.
        when (error) {
            ActivationResponse.ToastType.Success -> toastHost.value.success(errorMessage)
            ActivationResponse.ToastType.Error -> toastHost.value.error(errorMessage)
            ActivationResponse.ToastType.Info -> toastHost.value.info(errorMessage)
            // Warning is shown as an error toast, the same as Error.
            ActivationResponse.ToastType.Warning -> toastHost.value.error(errorMessage)
        }
    }
}
