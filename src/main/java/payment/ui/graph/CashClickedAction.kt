package payment.ui.graph

import app.payment4.TorvoVelViewModel

/**
 * Adapts cashClicked to a no-argument callback for screen wiring.
 */
internal class CashClickedAction(private val viewModel: TorvoVelViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.cashClicked()
    }
}
