/*
 * A shared no-op handler that discards each RideRequestEvent.Item it receives.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import riderequest.RideRequestEvent

object IgnoreUnitConsumer : Function1<RideRequestEvent.Item, Unit> {
    public override fun invoke(item: RideRequestEvent.Item) = Unit
}
