/*
 * Registers the animated screen that lists ride cancellation reasons and then either cancels
 * directly or hands off to a confirmation step. Reason selection and back presses go to
 * RideCancellationViewModel, while the displayed data comes from the State that
 * getCancellationState supplies. onShouldShowConfirmation receives an Int reason and a String ride
 * id, the same types the confirmation route declares as its arguments.
 */
package ride.routes

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import app.ride.ui3.InRideDestination
import cancellation3.CancellationReasonPage
import ride.cancellation.RideCancellationViewModel
import taxi.tap30.passenger.domain.entity.RideId

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.cancellationReasonsRoute(
    cancelRideReasonViewModel: RideCancellationViewModel,
    getCancellationState: @Composable () -> RideCancellationViewModel.State,
    onShouldShowConfirmation: (selectedReason: Int, rideId: String) -> Unit,
    onBackPressed: () -> Unit
) {
    composable(
        route = InRideDestination.CancellationReasonsDestination.navigationName(),
        arguments = listOf(navArgument("rideId") { rideIdNavArgument() })
    ) { entry ->
        val rideId = entry.arguments!!.getString("rideId")!!
        val state = getCancellationState()
        // Until the reasons have loaded, data is null and the page is not drawn.
        state.cancellationReasons.data?.let { reasons ->
            CancellationReasonPage(
                cancellationTitle = state.cancellationTitle.value,
                reasons = reasons,
                cancelStatus = state.cancellationStatus,
                onReasonChange = { selectedReason ->
                    cancelRideReasonViewModel.updateSelectedReason(selectedReason)
                },
                onBackPressed = {
                    cancelRideReasonViewModel.closeCancellationReasons()
                    onBackPressed()
                },
                onCancelRideClicked = { selectedReason ->
                    if (cancelRideReasonViewModel.shouldShowConfirmation(RideId(rideId))) {
                        // Uses the selection stored in state rather than the click's own value, so
                        // updateSelectedReason must have set it already or the !! throws.
                        onShouldShowConfirmation(state.selectedReason!!, rideId)
                        // Skips the direct cancel below, so cancellation then waits for the
                        // confirmation dialog.
                        return@CancellationReasonPage
                    }
                    cancelRideReasonViewModel.cancelRideWithReason(RideId(rideId), selectedReason)
                }
            )
        }
    }
}
