/*
 * Height callback that forwards each reported top banner height to the view model.
 */
package ridepreviewscreen

import androidx.compose.ui.unit.Dp
import ridepreview.viewmodel.RidePreviewViewModel

class TopBannerHeightHandler(private val viewModel: RidePreviewViewModel) : (Dp) -> Unit  {
    override fun invoke(height: Dp) = viewModel.onTopBannerHeightChanged(height)
}
