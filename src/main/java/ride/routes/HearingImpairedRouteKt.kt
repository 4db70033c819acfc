/*
 * Registers a full-width dialog route that shows the hearing-impaired modal and passes the
 * caller's dismiss callback straight through to it.
 */
package ride.routes

import androidx.navigation.NavGraphBuilder
import app.ride.ui3.InRideDestination
import compose.extension.fullWidthDialog
import app.hearingimpaired.HearingImpairedModal

fun NavGraphBuilder.hearingImpairedRoute(
    onDismissClick: () -> Unit,
) {
    fullWidthDialog(
        route = InRideDestination.HearingImpairedDestination.navigationName(),
    ) {
        HearingImpairedModal(
            onDismissClick = onDismissClick
        )
    }
}
