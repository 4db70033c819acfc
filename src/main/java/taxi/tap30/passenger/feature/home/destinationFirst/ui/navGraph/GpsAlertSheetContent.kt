/*
 * Shows the GPS alert bottom sheet as a navigation destination. Its back action pops the back
 * stack, which dismisses the sheet and returns to the previous destination.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import gpsalert.GPSAlertModalBottomSheet

internal class GpsAlertSheetContent(private val navController: NavController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        GPSAlertModalBottomSheet(
            backAction = PopBackStackAction(navController)
        )
    }
}
