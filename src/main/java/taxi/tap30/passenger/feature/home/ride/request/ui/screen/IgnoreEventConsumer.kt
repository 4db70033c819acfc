/*
 * A shared stateless handler that accepts any RideRequestScreenEvent and discards it, returning
 * Unit.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import riderequest.RideRequestScreenViewModel

object IgnoreEventConsumer : Function1<RideRequestScreenViewModel.RideRequestScreenEvent, Unit> {
    public override fun invoke(event: RideRequestScreenViewModel.RideRequestScreenEvent) = Unit
}
