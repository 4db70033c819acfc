/*
 * Forwards a cash click to the ride payment view model.
 */
package payment.ui.graph

import app.payment4.RidePaymentViewModel

internal class CashClickedAction(private val viewModel: RidePaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.cashClicked()
    }
}
