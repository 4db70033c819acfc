/*
 * Reacts to ride cancellation state, where only a successful cancellation does anything. It shows
 * an in-app alert with a localized "ride canceled" message and sends the user back to ride
 * request. When the success carries notice data and a current ride id exists, it also opens the
 * cancellation notice screen with that data. Loading, idle and failed states are ignored.
 */
package app.ride.components

import android.content.Context
import app.ride.ui3.RideViewModel
import app.view.util.isNotNull
import inappalert.InAppAlert
import inappalert.InAppAlertViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.navigator.SollafenNavigator
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import ride.cancellation.RideCancellationViewModel
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs
import taxi.tap30.passenger.domain.util.deeplink.CancellationNoticeArgs

internal class CancellationNoticeCollector(
    val inAppAlertView: InAppAlertViewModel,
    val context: Context,
    val rideViewModel: RideViewModel,
    val sollafenNavigator: SollafenNavigator
) : FlowCollector<RideCancellationViewModel.State> {


    override suspend fun emit(value: RideCancellationViewModel.State) {
        val cancellationStatus = value.cancellationStatus
        when (cancellationStatus) {
            Loading, Idle -> {}
            is Failure -> {}
            is Success -> {
                val message = context.getString(R.string.requestRideScreen_bottomsheet_rideHasCanceled)
                inAppAlertView.showAlert(InAppAlert.Message(message = message))
                // This navigation happens before the notice check, so it runs even when the data
                // is null or the ride id is missing.
                navigateToRideRequest(rideViewModel, sollafenNavigator)
                val data = cancellationStatus.data
                if (data != null) {
                    // With no current ride id, emit returns here without opening the notice. The
                    // alert and the navigation above have already happened by then.
                    val rideId = rideViewModel.getCurrentRideId()?.id ?: return
                    val noticeArgs =
                        CancellationNoticeArgs(
                            title = data.title,
                            description = data.description,
                            primaryButtonTitle = data.primaryButtonTitle,
                            secondaryButtonTitle = data.secondaryButtonTitle,
                        )
                    // Bundles the notice texts with the cancellation key, subKey, ride id and
                    // canAppeal flag for the notice screen.
                    val cancellationArgs = CancellationArgs(
                        notice = noticeArgs,
                        key = data.key,
                        subKey = data.subKey,
                        rideId = rideId,
                        canAppeal = data.canAppeal
                    )

                    sollafenNavigator.navigateToScreen(
                        SollafenScreen.Ride.CancellationNotice(cancellationArgs)
                    )

                }
            }
        }
    }

}
