package obtelio

import torvavex.viewmodel.TorvaVexViewModel

/**
 * Forwards the selected tab key unchanged to the view model.
 */
internal class TabSelectedReference(private val torvaVexViewModel: TorvaVexViewModel) : (String) -> Unit {
    override fun invoke(tab: String) {
        torvaVexViewModel.onTabSelected(tab)
    }
}
