package app.ridepreview.navigation

import androidx.navigation.NavController
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RideRequestScreenDirections

fun navigateToRidePreview(navController: NavController, ridePreviewRequestData: RidePreviewRequestData) {
    // The moment starts before navigate, so the transition itself is counted inside it.
    EmbraceMomentTracker.startEvent(EmbraceMoment.OpenRidePreviewMoment)
    navController.navigate(
        RideRequestScreenDirections
            .actionToRidePreviewRedesign(ridePreviewRequestData)
    )
}
