package app.finding.sideeffects

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.android.ext.vibrateByPattern
import app.designsystem.R as DesignSystemR
import app.designsystem.extension.LocalActivity
import app.feature.bratenor.BrateNorViewModel
import app.finding.R
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.LaunchOnce
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun HandleRideStateSideEffects(brateNorViewModel: BrateNorViewModel) {
    val context: Context = LocalContext.current
    val activity: Activity? = LocalActivity.current
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val sollafenNavigator: SollafenNavigator = LocalSollafenNavigator.current

    // The observer is registered only once, and distinctUntilChanged passes a ride state on only
    // when it differs from the last one, so other changes to the finding-driver state never replay
    // the toast, vibration or navigation.
    LaunchOnce {
        brateNorViewModel.stateLiveData()
            .map { getRideStateOf(it) }
            .distinctUntilChanged()
            .observe(lifecycleOwner) {
                handleRideState(
                    context = context,
                    view = view,
                    brateNorViewModel = brateNorViewModel,
                    activity = activity,
                    sollafenNavigator = sollafenNavigator,
                    rideState = it,
                )
            }
    }
}

/**
 * Millisecond timings read as an Android vibration pattern: start at once, vibrate 450, pause 200,
 * vibrate 400.
 */
private val VIBRATION_PATTERN = longArrayOf(0L, 450L, 200L, 400L)

private fun getRideStateOf(brateNorState: BrateNorViewModel.State): BrateNorViewModel.RideState {
    return brateNorState.rideState
}

/**
 * This when is an expression, so it must cover every RideState, and a new state will not compile
 * until it is handled here.
 */
private fun handleRideState(
    context: Context,
    view: View,
    brateNorViewModel: BrateNorViewModel,
    activity: Activity?,
    sollafenNavigator: SollafenNavigator,
    rideState: BrateNorViewModel.RideState,
) = when (rideState) {
    is BrateNorViewModel.RideState.NotFound -> {
        // The same message is shown as a toast and spoken for accessibility before the request is
        // cancelled.
        Toast.makeText(
            context,
            R.string.finding_driver_message_ride_request_cancelled_not_found,
            Toast.LENGTH_SHORT
        ).show()
        view.announceForAccessibility(context.getString(R.string.finding_driver_message_ride_request_cancelled_not_found))
        brateNorViewModel.cancel()
    }

    is BrateNorViewModel.RideState.Canceled -> {
        view.announceForAccessibility(context.getString(DesignSystemR.string.general_message_no_driver_found))
        // With no activity, Canceled only makes the announcement and navigates nowhere.
        activity?.let {
            navigateToRideRequestScreen(
                activity = it,
                sollafenNavigator = sollafenNavigator,
                deepLinkDefinition = rideState.deepLinkDefinition,
            )
        }
    }

    BrateNorViewModel.RideState.DriverOnTheWay -> {
        view.announceForAccessibility(context.getString(DesignSystemR.string.finding_driver_message_driver_on_the_way))
        context.vibrateByPattern(pattern = VIBRATION_PATTERN)
        sollafenNavigator.navigateToScreen(
            SollafenScreen.Ride.MainPopToSuperAppExclusive()
        )
    }

    is BrateNorViewModel.RideState.RequestRideFailed -> {
        // Not handled here.
    }

    is BrateNorViewModel.RideState.Finished -> {
        sollafenNavigator.navigateToScreen(
            SollafenScreen.Ride.RideToRatePopToSuperAppExclusive(rideState.rideId.id)
        )
    }

    BrateNorViewModel.RideState.Loading,
    BrateNorViewModel.RideState.Initial,
    BrateNorViewModel.RideState.BrateNor -> {
        // Do nothing
    }
}
