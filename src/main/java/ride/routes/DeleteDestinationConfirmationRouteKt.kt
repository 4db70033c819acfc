/*
 * Registers a full-width dialog route that confirms deleting one ride destination, chosen by an
 * integer "destinationIndex" navigation argument. The address shown comes from the caller's view
 * model, while the deletion runs on a view model resolved inside the dialog, after the caller's
 * callback.
 */
package ride.routes

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.compose.price.DeleteDestinationConfirmationModal
import app.ride.ui3.InRideDestination
import compose.extension.fullWidthDialog
import org.koin.androidx.compose.koinViewModel
import ui.editdestination.EditRideReviewViewModel

fun NavGraphBuilder.deleteDestinationConfirmationRoute(
    editRideReviewViewModel: EditRideReviewViewModel,
    onDestinationDeleted: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    fullWidthDialog(
        route = InRideDestination.DeleteDestinationDestination.navigationName(),
        arguments = listOf(navArgument("destinationIndex") { type = NavType.IntType })
    ) {
        // Scoped to this dialog's entry, unlike editRideReviewViewModel, which the caller supplies.
        val editDestinationViewModel = koinViewModel<EditRideReviewViewModel>()
        val destinationIndex = it.arguments!!.getInt("destinationIndex")
        // An index with no destination makes the dialog return early and draw nothing.
        val destination =
            editRideReviewViewModel.getDestination(destinationIndex) ?: return@fullWidthDialog
        DeleteDestinationConfirmationModal(
            destinationAddress = destination.address,
            onDelete = remember(
                onDestinationDeleted,
                editDestinationViewModel,
                destinationIndex,
            ) {
                {
                    // The caller is notified before the deletion call runs.
                    onDestinationDeleted.invoke()
                    editDestinationViewModel.deleteDestination(destinationIndex)
                }
            },
            onDismiss = onDismissClicked,
        )
    }
}
