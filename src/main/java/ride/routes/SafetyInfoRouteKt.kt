/*
 * Registers a full-width dialog route for the safety info pop-up.
 */
package ride.routes

import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.ride.ui3.InRideDestination
import compose.extension.fullWidthDialog
import compose.extension.state
import passenger.safety.ui.SafetyInfoPopUp

fun NavGraphBuilder.safetyInfoRoute(
    inRideBottomSheetViewModel: InRideBottomSheetViewModel,
    onDismiss: () -> Unit,
) {
    fullWidthDialog(
        route = InRideDestination.SafetyInfoPopUpDestination.navigationName(),
    ) {
        // The view model comes from the caller, so this dialog shares that instance; only
        // safetyTipsDescription is read from its state.
        val state by inRideBottomSheetViewModel.state()

        SafetyInfoPopUp(
            tipsDescription = state.safetyTipsDescription,
            dismiss = onDismiss,
        )
    }
}
