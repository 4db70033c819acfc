/*
 * Click callback that forwards a change-rider tap to the ride-for-others view model.
 */
package ridepreviewscreen

import app.rfo.RideForOthersViewModel

class ChangeRiderClickHandler(private val viewModel: RideForOthersViewModel) : Function0<Unit>  {
     override operator fun invoke() = viewModel.onChangeRiderClicked()
}
