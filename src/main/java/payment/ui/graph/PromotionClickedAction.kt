/*
 * Callback object forwarding promotion clicks to the ride payment view model.
 */
package payment.ui.graph

import app.payment4.RidePaymentViewModel

internal class PromotionClickedAction(private val viewModel: RidePaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.promotionClicked()
    }
}
