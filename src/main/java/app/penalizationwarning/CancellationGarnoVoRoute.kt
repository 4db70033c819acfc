/*
 * Registers the cancellation warning as a full-width dialog destination and ties it to the
 * caller's cancellation flow. Each composition reads the warning, the ride id and the cancellation
 * Resource through the supplied lambdas. The cancel button reports the ride id back, and the
 * resulting state changes drive a toast or a dismissal.
 */
package app.penalizationwarning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import app.ride.ui3.InRideDestination
import compose.extension.fullWidthDialog
import designsystem.button.ButtonState
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.domain.entity.RideId
import ui.snackbar.localToast as LocalToast

fun NavGraphBuilder.cancellationGarnoVoRoute(
    getCancellationState: @Composable () -> Resource<*>,
    getCancellationWarning: @Composable () -> CancellationWarning?,
    getRideId: () -> RideId?,
    onCancelRideClicked: (
        rideId: String,
    ) -> Unit,
    onDismissClick: () -> Unit,
) {
    fullWidthDialog(
        route = InRideDestination.CancellationGarnoVoDestination.navigationName(),
    ) {
        // With no warning or no ride id, the dialog body renders nothing.
        val warning = getCancellationWarning() ?: return@fullWidthDialog
        val rideId = getRideId()?.id ?: return@fullWidthDialog
        val state = getCancellationState()
        // Only Loading maps to ButtonState.Loading. Idle, Failure and Success all leave the button
        // enabled.
        val cancelRideButtonState = if (state == Loading) ButtonState.Loading else ButtonState.Enabled

        val toast = LocalToast.current

        // Keyed on state, so each new state fires once. A Failure shows its title as an error
        // toast, with empty text when the title is null, and a Success closes the dialog.
        LaunchedEffect(state) {
            when (state) {
                is Failure -> {
                    toast.value.error(state.title ?: "")
                }

                is Success -> {
                    onDismissClick()
                }

                Idle,
                Loading -> Unit
            }
        }

        // imageUrl is fixed to null, so this route always shows the bundled artwork.
        CancellationGarnoVoModal(
            imageUrl = null,
            title = warning.title,
            description = warning.text,
            cancelRideButtonTitle = warning.cancelButtonTitle,
            giveUpButtonTitle = warning.giveUpButtonTitle,
            cancelRideButtonState = cancelRideButtonState,
            onCancelRideButtonClick = {
                onCancelRideClicked(rideId)
            },
            onDismissClick = onDismissClick,
        )

    }
}
