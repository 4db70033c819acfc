/*
 * Gives the incentive view model a plain (String) -> Unit shape, so it can be passed anywhere a
 * string callback is expected.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import dp0.IncentiveViewModel

/**
 * Forwards strip reward claim clicks to [IncentiveViewModel.onClaimStripRewardClick].
 */
internal class ClaimStripRewardReference(private val receiver: IncentiveViewModel) : (String) -> Unit {

    override fun invoke(incentiveId: String) {
        receiver.onClaimStripRewardClick(incentiveId)
    }

}
