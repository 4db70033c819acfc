/*
 * Adds the rider no-show warning popup to a navigation graph as a full-width dialog. The route
 * declares a string phone number and an integer waiting time. When either cannot be read from the
 * back-stack arguments, the dialog body renders nothing. Otherwise the popup shows the wait time,
 * dials the number through makePhoneCall on request and forwards dismissal to the caller.
 */
package app.rider.noshow

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.android.ext.makePhoneCall
import app.ride.ui3.InRideDestination.RfoRiderNoShowUpWarningPopUp as RfoRiderNoShowUpWarningPopUpDestination
import compose.extension.fullWidthDialog
import rfo.ui.RfoRiderNoShowUpWarningPopup

fun NavGraphBuilder.riderNoShowUpWarningPopup(
    onDismissClick: () -> Unit,
) {

    fullWidthDialog(
        route = RfoRiderNoShowUpWarningPopUpDestination.navigationName(),
        arguments = listOf(
            navArgument(name = "riderPhoneNumber") { type = NavType.StringType },
            navArgument(name = "driverWaitingTimeInMinutes") { type = NavType.IntType },
        )
    ) { navBackStackEntry ->
        val phoneNumber =
            RfoRiderNoShowUpWarningPopUpDestination.phoneNumber(navBackStackEntry.arguments)
                ?: return@fullWidthDialog

        val driverWaitingTimeInMinutes =
            RfoRiderNoShowUpWarningPopUpDestination.driverWaitingTimeInMinutes(navBackStackEntry.arguments)
                ?: return@fullWidthDialog

        // LocalContext is a composition local, so it must be read here inside the composable body.
        val context = LocalContext.current
        RfoRiderNoShowUpWarningPopup(
            driverWaitingTimeInMinutes = driverWaitingTimeInMinutes,
            onCallRiderClick = { context.makePhoneCall(number = phoneNumber) },
            onDismissClick = onDismissClick,
        )
    }
}
