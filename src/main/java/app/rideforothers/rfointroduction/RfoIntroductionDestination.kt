/*
 * Registers the ride-for-others introduction as a full-width dialog destination under its route
 * name.
 */
package app.rideforothers.rfointroduction

import androidx.navigation.NavGraphBuilder
import app.rfo.Route2
import compose.extension.fullWidthDialog

public fun NavGraphBuilder.rfoIntroductionDestination(
    onAddRiderClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    fullWidthDialog(
        route = Route2.IntroductionDialog.routName()
    ) {
        // onDismissClick is passed as onDimClick, the sheet's dismiss callback.
        RfoIntroductionDialog(
            onAddRiderClick = onAddRiderClick,
            onDimClick = onDismissClick,
        )
    }

}
