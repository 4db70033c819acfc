package app.ride.components

import android.content.Context
import androidx.compose.runtime.Composable
import app.ride.ui3.RideViewModel
import compose.extension.LaunchOnResume
import inappalert.InAppAlertViewModel
import app.navigator.SollafenNavigator
import ride.cancellation.RideCancellationViewModel

@Composable
fun ObserveInRideCancellation(
    rideCancellationViewModel: RideCancellationViewModel,
    inAppAlertView: InAppAlertViewModel,
    context: Context,
    rideViewModel: RideViewModel,
    sollafenNavigator: SollafenNavigator
) {
    // Every cancellation state goes to CancellationNoticeCollector. Only a Success status leads to
    // an alert or navigation; other statuses are ignored there.
    LaunchOnResume {
        rideCancellationViewModel.stateFlow().collect(
            CancellationNoticeCollector(
                inAppAlertView,
                context,
                rideViewModel,
                sollafenNavigator
            )
        )
    }
}
