/*
 * Starts the ride-preview analytics event and then navigates to the redesigned ride preview
 * screen, passing the request data along as a navigation argument.
 */
package app.obtelio

import com.webengage.sdk.android.Analytics
import analytics.AnalyticsEvent
import androidx.navigation.NavController
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RideRequestScreenDirections

fun navigateToTorvaVex(
    navController: NavController,
    torvaVexRequestData: TorvaVexRequestData
) {
    Analytics.startEvent(AnalyticsEvent.TorvaVex)
    navController.navigate(RideRequestScreenDirections.actionToTorvaVexRedesign(param = torvaVexRequestData))
}
