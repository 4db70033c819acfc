/*
 * Registers a full-width dialog destination with no route arguments, and navigates to it. The
 * notification key is written into the saved state of the entry that is current before navigating.
 */
package callnotavailable

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import compose.extension.fullWidthDialog

internal const val ROUTE_Call_NOT_AVAILABLE = "ROUTE_Call_NOT_AVAILABLE"
private const val ARG_NOTIFICATION_KEY = "ARG_NOTIFICATION_KEY"

internal fun NavGraphBuilder.callNotAvailableDialogRoute() {
    fullWidthDialog(
        route = ROUTE_Call_NOT_AVAILABLE,
    ) {
        CallNotAvailableRouteContent(it)
    }
}

internal fun NavController.navigateToCallNotAvailableDialog(notificationKey: String) {
    // With no current back-stack entry the key is not stored, but navigation still happens.
    currentBackStackEntry?.savedStateHandle?.run {
        set(ARG_NOTIFICATION_KEY, notificationKey)
    }
    navigate(ROUTE_Call_NOT_AVAILABLE)
}
