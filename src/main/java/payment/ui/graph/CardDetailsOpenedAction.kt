/*
 * Function object forwarding the card-details-opened flag to the ride payment view model.
 */
package payment.ui.graph

import app.payment4.RidePaymentViewModel

internal class CardDetailsOpenedAction(private val viewModel: RidePaymentViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.cardDetailsOpened(p1)
    }
}
