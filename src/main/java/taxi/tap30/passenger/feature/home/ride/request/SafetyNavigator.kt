/*
 * Logs the analytics event for safety after ride selection, then uses the screen's nav controller
 * to open the global safety share dialog with "origin" as its argument.
 */
package taxi.tap30.passenger.feature.home.ride.request

import bt.AnalyticsLogger
import androidx.navigation.fragment.findNavController
import sa0.SafetyEvents
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RideRequestScreenDirections

class SafetyNavigator(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.log(SafetyEvents.safetyAfterRideSelect)
        screen.findNavController().navigate(
            RideRequestScreenDirections.actionGlobalSafetyWithShareDialog("origin")
        )
    }
}
