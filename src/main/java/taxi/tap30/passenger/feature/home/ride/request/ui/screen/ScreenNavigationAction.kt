/*
 * Opens the sollafen screen from the host activity, passing navigation args built with false.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import navigation.ScreenNavigationArgs

private class ScreenNavigationAction(private val screen: RideRequestScreen) : () -> Unit {

    override fun invoke() {
        // requireActivity throws if the screen is not attached.
        screen.sollafenNavigator.navigateToSollafenScreen(
            screen.requireActivity(),
            ScreenNavigationArgs(false),
        )
    }
}
