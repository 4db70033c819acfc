package taxi.tap30.passenger.feature.home.ride.request

import bt.AnalyticsLogger
import n4.findNavController
import sa0.SafetyEvents

class SafetyNavigator(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        // The event is logged before navigating, so it is recorded even if navigation throws.
        AnalyticsLogger.log(SafetyEvents.safetyAfterRideSelect)
        screen.findNavController().navigate(
            RideRequestScreenDirections.actionGlobalSafetyWithShareDialog("origin")
        )
    }
}
