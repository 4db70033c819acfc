/*
 * No-op handler that accepts a ride view model state and discards it.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.ride.ui3.RideViewModel

object EmptyStateHandler : (RideViewModel.RideViewModelStateModel) -> Unit {
    override fun invoke(state: RideViewModel.RideViewModelStateModel) = Unit
}
