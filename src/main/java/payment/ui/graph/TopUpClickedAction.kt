/*
 * Callback object passing its integer argument to the view model's top-up click handler.
 */
package payment.ui.graph

import app.payment4.RidePaymentViewModel

internal class TopUpClickedAction(private val viewModel: RidePaymentViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.topUpClicked(p1)
    }
}
