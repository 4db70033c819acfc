/*
 * Registers a bottom-sheet destination that shows a ride receipt and lets the user ask for it to
 * be sent. The sheet takes the receipt from the caller's getter, reads the view model's request
 * state on each composition, and reacts to that state through a keyed effect and the button's
 * loading look.
 */
package ridereceipt

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import designsystem.button.ButtonState
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import org.koin.androidx.compose.koinViewModel
import compose.extension.state
import ride.history.RideHistoryRoute
import taxi.tap30.passenger.feature.ridehistory.R
import ui.snackbar.localToast

fun NavGraphBuilder.rideReceiptRoute(
    getRideReceipt: () -> RideReceipt?,
    onDismissClick: () -> Unit,
) {
    bottomSheet(RideHistoryRoute.RideReceiptRoute.route()) {
        // If the getter returns null, the sheet composes nothing at all.
        val rideReceipt = getRideReceipt() ?: return@bottomSheet
        val viewModel = koinViewModel<RideReceiptViewModel>()
        // Reading the state here recomposes the sheet whenever the request state changes, which
        // restarts the effect below keyed on it.
        val requestState = viewModel.state().value.requestState
        val toast = localToast.current
        val context = LocalContext.current
        // Shows a toast for the outcome of the send request; closes the sheet on success.
        LaunchedEffect(requestState) {
            when (requestState) {
                is Failure -> {
                    // A Failure without a title shows an error toast with empty text.
                    toast.value.error(requestState.title.orEmpty())
                }

                is Success -> {
                    val message = context.getString(
                        R.string.ride_receipt_sent_sucessfully_message
                    )
                    toast.value.success(message)
                    onDismissClick()
                }

                Loading, Idle -> Unit
            }
        }
        RideReceiptBottomSheet(
            rideReceipt = rideReceipt,
            receiveReceiptButtonState = if (requestState is Loading) ButtonState.Loading else ButtonState.Enabled,
            onReceiveReceiptClick = { viewModel.onReceiveRideRequestClicked(rideReceipt.rideId.id) },
            onDismissClick = onDismissClick
        )
    }
}
