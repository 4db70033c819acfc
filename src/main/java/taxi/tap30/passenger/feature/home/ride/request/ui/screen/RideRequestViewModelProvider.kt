package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import app.errors2.RideRequestViewModel

internal class RideRequestViewModelProvider(
    private val lazy: Lazy<RideRequestViewModel>
) : () -> RideRequestViewModel {
    /**
     * Hands over the Lazy itself, not its value; unwrapping happens in RideRequestScreen.
     */
    override fun invoke(): RideRequestViewModel = RideRequestScreen.unwrapMapPinContainer(lazy)
}
