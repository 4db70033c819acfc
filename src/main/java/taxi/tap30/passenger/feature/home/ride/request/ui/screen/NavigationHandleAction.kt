/*
 * Passes the screen's host activity to the bottom sheet view model's handle call.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

private class NavigationHandleAction(private val screen: RideRequestScreen) {

    suspend fun run() {
        screen.bottomSheetViewModel.handle(screen.requireActivity())
    }
}
