/*
 * Accepts a RideRequestViewModel.Effect and ignores it, acting as a no-op callback.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import app.errors2.RideRequestViewModel

internal object IgnoreResultConsumer : Function1<RideRequestViewModel.Effect, Unit> {
    override operator fun invoke(it: RideRequestViewModel.Effect) {
    }
}
