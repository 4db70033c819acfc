/*
 * Shows the ride preview's top-banner dialog from view-model state, or leaves this navigation
 * destination when the state has no dialog. Dismissing the dialog also pops the back stack.
 */
package ridepreviewscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.ui.preview.RidePreviewTopBannerDialogUiModel
import ridepreview.viewmodel.RidePreviewViewModel

internal class TopBannerDialogEntry(
    private val state: RidePreviewViewModel.State,
    private val controller: NavHostController
) {

    @Composable
    operator fun invoke() {
        val model = state.topBanner?.dialog
        if (model == null) {
            val navController = controller
            // Keyed on Unit, so the pop runs once when this branch enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                navController.popBackStack()
            }
        } else {
            val onDismiss = remember(controller) {
                {
                    controller.popBackStack()
                    // Makes the callback return Unit instead of popBackStack's Boolean.
                    Unit
                }
            }
            RidePreviewTopBannerDialog(
                RidePreviewTopBannerDialogUiModel(model.imageUrl, model.title, model.description, model.buttonText),
                onDismiss,
            )
        }
    }
}
