/*
 * Passes a change-rider click straight to the ride-for-others view model as a no-argument
 * callback.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import app.rfo.RideForOthersViewModel

internal class ChangeRiderAction(
    private val viewModel: RideForOthersViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onChangeRiderClicked()
    }
}
