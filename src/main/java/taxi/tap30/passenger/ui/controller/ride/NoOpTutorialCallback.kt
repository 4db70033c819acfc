/*
 * Ride event callback that accepts any event and does nothing with it.
 */
package taxi.tap30.passenger.ui.controller.ride

import rideviewmodel.RideEventViewModel

/**
 * No-op event callback.
 */
internal object NoOpTutorialCallback : Function1<RideEventViewModel.Event, Unit> {

    override fun invoke(it: RideEventViewModel.Event) {
    }
}
