/*
 * Navigates to the GPS alert route when the given state asks for the GPS modal; otherwise it does
 * nothing.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.navigation.NavController

internal suspend fun GpsCheckEffect(
    navController: NavController,
    state: androidx.compose.runtime.State<DestinationFirstState>
) {
    // The flag is read once per call and is not observed, and each call with it set issues a new
    // navigate.
    if (state.value.shouldShowGPSModal)
        navController.navigate(DestinationFirstRoute.GpsAlert.routName())
}
