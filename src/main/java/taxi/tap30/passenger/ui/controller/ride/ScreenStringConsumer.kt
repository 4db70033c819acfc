package taxi.tap30.passenger.ui.controller.ride

import ridestate.RideStateModels

/**
 * Closure wrapper that routes a [String] argument into [InRideRedesignScreen.updateLinePrice]
 * along with a captured [RideStateModels.RideState].
 */
internal class ScreenStringConsumer(
    private val screen: InRideRedesignScreen,
    private val rideState: RideStateModels.RideState
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        // The ride state is fixed at construction, so later state changes are not seen here.
        screen.updateLinePrice(s, rideState)
    }
}
