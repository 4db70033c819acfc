/*
 * Renders the incentive strip on the ride preview screen and routes its claim action to the
 * screen's incentive view model.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dp0.IncentiveStripReward
import ridepreview.incentive.IncentiveStrip

internal class IncentiveStripContent(
    private val screen: RidePreviewScreen,
) {

    @Composable
    operator fun invoke(incentiveStrip: IncentiveStrip) {
        val incentiveViewModel = screen.incentiveViewModel
        // Keyed on the view model, this keeps one callback object across recompositions; a
        // different view model instance produces a new one.
        val onClaimStripRewardClick = remember(incentiveViewModel) {
            ClaimStripRewardReference(incentiveViewModel)
        }
        IncentiveStripReward(
            incentiveStrip,
            onClaimStripRewardClick
        )
    }
}
