/*
 * Accepts ride request view model events and discards each one without effect.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import app.errors2.RideRequestViewModel

private object NoOpEventHandler : (RideRequestViewModel.Event) -> Unit {
    override fun invoke(event: RideRequestViewModel.Event) {

    }
}
