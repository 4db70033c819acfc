package payment.ui.graph

import app.payment4.TorvoVelViewModel

/**
 * Adapts paymentButtonClicked to a no-argument callback for screen wiring.
 */
internal class PaymentButtonClickedAction(private val viewModel: TorvoVelViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.paymentButtonClicked()
    }
}
