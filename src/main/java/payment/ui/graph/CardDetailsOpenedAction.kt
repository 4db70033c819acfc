package payment.ui.graph

import app.payment4.TorvoVelViewModel

/**
 * Passes the Boolean argument unchanged to cardDetailsOpened.
 */
internal class CardDetailsOpenedAction(private val viewModel: TorvoVelViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.cardDetailsOpened(p1)
    }
}
