/*
 * Callback object forwarding debit-card clicks to the ride payment view model.
 */
package payment.ui.graph

import app.payment4.RidePaymentViewModel

internal class DebitCardClickedAction(private val viewModel: RidePaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.debitCardClicked()
    }
}
