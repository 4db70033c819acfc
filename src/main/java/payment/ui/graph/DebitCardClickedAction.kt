package payment.ui.graph

import app.payment4.TorvoVelViewModel

/**
 * Adapts debitCardClicked to a no-argument callback for screen wiring.
 */
internal class DebitCardClickedAction(private val viewModel: TorvoVelViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.debitCardClicked()
    }
}
