/*
 * Registers a full-width dialog route that asks the rider to confirm cancelling a ride with a
 * reason already chosen. The route reads a reason index and a ride id from its arguments and looks
 * the reason up through RideCancellationViewModel. It shows CancellationConfirmationModal only
 * when that reason carries confirmation info, and confirming cancels the ride through the same
 * view model.
 */
package ride.routes

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ride.ui3.InRideDestination
import cancellation3.CancellationConfirmationModal
import compose.extension.fullWidthDialog
import compose.extension.state
import ride.cancellation.RideCancellationViewModel
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Declared as Int so that getInt below reads it; a missing value comes back as the Bundle default
 * 0.
 */
fun NavArgumentBuilder.selectedReasonNavArgument() {
    type = NavType.IntType
}

fun NavArgumentBuilder.rideIdNavArgument() {
    type = NavType.StringType
}

fun NavGraphBuilder.cancellationConfirmationRoute(
    rideCancellationViewModel: RideCancellationViewModel,
    onDismiss: () -> Unit
) {
    fullWidthDialog(
        route = InRideDestination.CancellationConfirmationDestination.navigationName(),
        arguments = listOf(
            navArgument("selectedReason") { selectedReasonNavArgument() },
            navArgument("rideId") { rideIdNavArgument() }
        )
    ) { entry ->
        val selectedReason: Int = entry.arguments!!.getInt("selectedReason")
        // Throws if the ride id argument is absent, so navigation must always supply it.
        val rideId = entry.arguments!!.getString("rideId")!!
        // Nothing is drawn when the index has no matching reason or the reason has no confirmation
        // info, so the dialog content stays empty.
        rideCancellationViewModel.getReason(selectedReason)?.let { androidCancellationReason ->
            androidCancellationReason.confirmationInfo?.let { confirmationInfo ->
                val state = rideCancellationViewModel.state().value
                // The ride is cancelled before onDismiss runs, so the request is issued even
                // though the dialog closes right after.
                CancellationConfirmationModal(
                    title = confirmationInfo.title,
                    text = confirmationInfo.text,
                    cancelButtonTitle = state.cancellationTitle.value,
                    textArgs = confirmationInfo.textArgs,
                    onCancelRideClicked = {
                        rideCancellationViewModel.cancelRide(
                            RideId(rideId),
                            androidCancellationReason
                        )
                        onDismiss()
                    },
                    onDismissClick = onDismiss
                )
            }
        }
    }
}
