/*
 * Registers the delete-rider dialog on the navigation graph and renders it for the rider found by
 * the riderId route argument. The composable watches DeleteRiderViewModel state. Failure shows an
 * error toast and success reports the deleted rider back. The same state also drives the delete
 * button and blocks cancelling while loading.
 */
package ridepreview.deleterider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.rfo.RideForOthersViewModel
import app.rfo.Route2 as Route
import compose.extension.fullWidthDialog
import compose.extension.mapToButtonState
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.entity.Rider
import ui.snackbar.localToast as LocalToast

fun NavGraphBuilder.deleteRiderDestination(
    rideForOthersViewModel: RideForOthersViewModel,
    onRiderDeleted: (Rider) -> Unit,
    onCancelClick: () -> Unit,
) {
    fullWidthDialog(
        Route.DeleteRiderDialog.routName(),
        arguments = listOf(
            navArgument("riderId") {
                type = NavType.StringType
            },
        ),
    ) { backStackEntry ->
        val riderId = Route.DeleteRiderDialog.getRiderId(backStackEntry.arguments)
            ?: return@fullWidthDialog
        // If the id argument is missing or no rider matches it, the dialog body renders nothing
        // instead of failing.
        val rider = rideForOthersViewModel.getRiderById(riderId) ?: return@fullWidthDialog
        DeleteRiderDestination(rider = rider, onRiderDeleted = { onRiderDeleted(rider) }, onCancelClick = onCancelClick)
    }
}

@Composable
fun DeleteRiderDestination(
    rider: Rider,
    onRiderDeleted: (Rider) -> Unit,
    onCancelClick: () -> Unit,
) {
    val viewModel = koinViewModel<DeleteRiderViewModel>()
    val deleteRiderState = viewModel.state().value.deleteRiderState
    val toast = LocalToast.current
    // Keyed on the state, so the effect restarts only when the state changes. An equal state on
    // recomposition does not show the toast or call onRiderDeleted again.
    LaunchedEffect(key1 = deleteRiderState) {
        when (deleteRiderState) {
            is Failure -> toast.value.error(deleteRiderState.title.orEmpty())
            is Success -> onRiderDeleted(rider)
            Idle, Loading -> Unit
        }
    }
    // This is recomputed on every recomposition, so the cancel lambda below sees the loading flag
    // of the latest composition.
    val isLoading = deleteRiderState is Loading
    val buttonState = deleteRiderState.mapToButtonState()
    DeleteRiderDialog(
        riderName = rider.fullName,
        deleteButtonState = buttonState,
        onDeleteClick = { viewModel.deleteRider(rider.id) },
        // Cancelling is ignored while the deletion is in progress
        onCancelClick = {
            if (!isLoading) {
                onCancelClick()
            }
        },
    )
}
