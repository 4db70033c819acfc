package payment.ui.graph

import app.payment4.TorvoVelViewModel

/**
 * Adapts promotionClicked to a no-argument callback for screen wiring.
 */
internal class PromotionClickedAction(private val viewModel: TorvoVelViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.promotionClicked()
    }
}
