/*
 * Starts the ride-preview analytics event and then navigates to the redesigned ride preview
 * screen, passing the request data along as a navigation argument.
 */
package app.ridepreviewscreen

import com.webengage.sdk.android.Analytics
import analytics.AnalyticsEvent
import androidx.navigation.NavController
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RideRequestScreenDirections

fun navigateToRidePreview(
    navController: NavController,
    ridePreviewRequestData: RidePreviewRequestData
) {
    Analytics.startEvent(AnalyticsEvent.RidePreview)
    navController.navigate(RideRequestScreenDirections.actionToRidePreviewRedesign(param = ridePreviewRequestData))
}
