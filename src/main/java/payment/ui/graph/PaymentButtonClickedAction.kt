/*
 * Callback object forwarding payment-button clicks to the ride payment view model.
 */
package payment.ui.graph

import app.payment4.RidePaymentViewModel

internal class PaymentButtonClickedAction(private val viewModel: RidePaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.paymentButtonClicked()
    }
}
