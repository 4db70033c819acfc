/*
 * Turns each BNPL activation response into a toast whose style follows the response's toast type.
 * Invoking it suspends the caller while the view model's response flow is collected.
 */
package payment.ui.graph

import app.activation.ActivationResponse
import app.activation.ActivationResponse.ToastType
import app.payment4.RidePaymentViewModel
import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

internal class BnplResponseObserver(
    private val viewModel: RidePaymentViewModel,
    private val toast: Lazy<ToastController>,
) {
    suspend operator fun invoke() {
        viewModel.activateBnplResponse.collect(BnplResponseCollector(toast))
    }

    private class BnplResponseCollector(private val toast: Lazy<ToastController>) :
        FlowCollector<Pair<String, ActivationResponse.ToastType>> {
        /**
         * The pair carries the text first and the toast type second, and the text is shown
         * unchanged whatever the type.
         */
        override suspend fun emit(value: Pair<String, ActivationResponse.ToastType>) {
            val message = value.first
            when (value.second) {
                ToastType.Success -> toast.value.success(message)
                ToastType.Error -> toast.value.error(message)
                ToastType.Info -> toast.value.info(message)
                ToastType.Warning -> toast.value.error(message)
            }
        }
    }
}
