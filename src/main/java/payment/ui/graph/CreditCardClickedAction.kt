package payment.ui.graph

import app.payment4.TorvoVelViewModel

/**
 * Adapts creditCardClicked to a no-argument callback for screen wiring.
 */
internal class CreditCardClickedAction(private val viewModel: TorvoVelViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.creditCardClicked()
    }
}
