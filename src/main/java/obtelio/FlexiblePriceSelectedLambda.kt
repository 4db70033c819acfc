package obtelio

import torvavex.viewmodel.TorvaVexViewModel

/**
 * Forwards the chosen price unchanged to the view model.
 */
internal class FlexiblePriceSelectedLambda(private val torvaVexViewModel: TorvaVexViewModel) : (Int) -> Unit {
    override fun invoke(price: Int) {
        torvaVexViewModel.onFlexiblePriceSelected(price)
    }
}
