/*
 * Passes the ride payment view model's failure messages to a message collector, and suspends the
 * caller while collection runs.
 */
package payment.ui.graph

import app.payment4.RidePaymentViewModel
import ui.snackbar.ToastController

internal class ApiFailureMessageObserver(
    private val viewModel: RidePaymentViewModel,
    private val toast: Lazy<ToastController>,
) {
    suspend operator fun invoke() {
        viewModel.apiFailureMessage.collect(ErrorMessageCollector(toast))
    }
}
