/*
 * Forwards a launch event to the screen's map pin container view model.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

private class LaunchEventAction(private val screen: RideRequestScreen) {

    suspend fun run() {
        screen.mapPinContainerViewModel.onLaunch()
    }
}
