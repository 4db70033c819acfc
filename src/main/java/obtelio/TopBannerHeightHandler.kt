package obtelio

import androidx.compose.ui.unit.Dp
import torvavex.viewmodel.TorvaVexViewModel

/**
 * Forwards each measured top banner height to the view model unchanged.
 */
class TopBannerHeightHandler(private val viewModel: TorvaVexViewModel) : (Dp) -> Unit  {
    override fun invoke(height: Dp) = viewModel.onTopBannerHeightChanged(height)
}
