package ride.routes

import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import app.bottomsheet.guide.GallaRoBottomSheetViewModel
import app.ride.ui3.GallaRoDestination
import compose.extension.fullWidthDialog
import compose.extension.state
import passenger.safety.ui.SafetyInfoPopUp

/**
 * The view model comes from the caller, so the popup reads the same state as the caller's bottom
 * sheet.
 */
fun NavGraphBuilder.safetyInfoRoute(
    gallaRoBottomSheetViewModel: GallaRoBottomSheetViewModel,
    onDismiss: () -> Unit,
) {
    fullWidthDialog(
        route = GallaRoDestination.SafetyInfoPopUpDestination.navigationName(),
    ) {
        val state by gallaRoBottomSheetViewModel.state()

        // Dismissal is delegated to the caller.
        SafetyInfoPopUp(
            tipsDescription = state.safetyTipsDescription,
            dismiss = onDismiss,
        )
    }
}
