/*
 * Registers the bottom sheet that offers tip amounts for a ride, along with options to cancel a
 * tip or move to a custom amount. The rideId route argument keys a TipStatusViewModel whose
 * separate submit and cancel events are observed as Compose state. Those events are passed into
 * AddTipBottomSheet together with the tipping info read from the caller's tipState. Sheet actions
 * map to submitTip, cancelTip or plain dismissal. A successful submit logs analytics, opens any
 * payment URL and dismisses the sheet, and a successful cancel also dismisses it.
 */
package ride.routes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.resource.Idle
import app.resource.Success
import app.ride.analytics.RideAnalyticViewModel
import app.ride.ui3.InRideDestination
import app.tip2.InRideTipViewModel
import app.tip2.TipStatusViewModel
import app.view.util.openUrl
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.entity.RideId
import tip.AddTipBottomSheet
import tip.TipSheetAction

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.addTipRoute(
    tipState: () -> InRideTipViewModel.State,
    onDismiss: () -> Unit,
    onCustomTipClick: (String) -> Unit
) {
    bottomSheet(
        InRideDestination.AddTipDestination.navigationName(),
        arguments = listOf(
            navArgument("rideId") {
                type = NavType.StringType
            }
        )
    ) {
        // Throws if the destination is reached without a rideId argument.
        val rideId = it.arguments!!.getString("rideId")!!

        val tipStatusViewModel = koinViewModel<TipStatusViewModel> {
            parametersOf(RideId(rideId))
        }
        // Used only to log a successful submission in the effect below.
        val rideAnalyticViewModel = koinViewModel<RideAnalyticViewModel>()

        // No value observed yet counts as idle.
        val submittedTipStatus = tipStatusViewModel.submitTipSingleLiveEvent
            .observeAsState().value ?: Idle
        // Kept apart from the submit event so each one reports its own status to the sheet and
        // drives its own effect.
        val cancelTipStatus = tipStatusViewModel.cancelTipSingleLiveEvent
            .observeAsState().value ?: Idle

        val context = LocalContext.current
        // Re-runs only when the submit status changes, so a successful submission is logged once
        // and then closes the sheet; a tip the wallet can't cover opens its payment page, as a top-up's.
        LaunchedEffect(submittedTipStatus) {
            if (submittedTipStatus is Success) {
                rideAnalyticViewModel.logTipSubmission()
                submittedTipStatus.data.paymentTransaction?.fullUrl()?.let { openUrl(context, it) }
                onDismiss()
            }
        }
        // Only a successful cancellation closes the sheet; any other cancel status leaves it open
        // for the sheet to show.
        LaunchedEffect(cancelTipStatus) {
            if (cancelTipStatus is Success) {
                onDismiss()
            }
        }

        // tipState is a function read on each recomposition, so the sheet shows the caller's
        // current tipping info rather than a value captured when the route was registered.
        val tipInRideState = tipState().tippingInfo

        AddTipBottomSheet(
            tippingInfoLoadableData = tipInRideState,
            tipStatusLoadableData = submittedTipStatus,
            cancelTipStatusLoadableData = cancelTipStatus,
            onCustomTipClick = { onCustomTipClick(rideId) },
            onDismissClick = onDismiss,
            onSubmitTipClick = {
                when (it) {
                    is TipSheetAction.Submit -> {
                        tipStatusViewModel.submitTip(it.amount)
                    }
                    // Dismiss cancels the tip through the view model, and the sheet closes only
                    // once that cancellation succeeds. Cancel, by contrast, closes the sheet at
                    // once without touching the tip.
                    TipSheetAction.Dismiss -> tipStatusViewModel.cancelTip()
                    TipSheetAction.Cancel -> onDismiss()
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
