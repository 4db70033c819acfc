package app.torvavex.navigation

import androidx.navigation.NavController
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RideRequestScreenDirections

fun navigateToTorvaVex(navController: NavController, torvaVexRequestData: TorvaVexRequestData) {
    // The moment starts before navigate, so the transition itself is counted inside it.
    EmbraceMomentTracker.startEvent(EmbraceMoment.OpenTorvaVexMoment)
    navController.navigate(
        RideRequestScreenDirections
            .actionToTorvaVexRedesign(torvaVexRequestData)
    )
}
