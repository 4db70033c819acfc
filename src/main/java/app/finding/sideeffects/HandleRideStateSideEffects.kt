/*
 * A composable that reacts to ride-state changes while a driver is being found. It shows a toast,
 * makes accessibility announcements, vibrates and navigates. On first launch it subscribes to the
 * view model's state LiveData, maps each state to its ride state, drops consecutive equal ride
 * states, and passes each new one to handleRideState. The context, view, activity and navigator
 * are captured from composition locals when the observer is registered, and the observation
 * follows the lifecycle owner of the composition.
 */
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
import app.feature.findingdriver.FindingDriverViewModel
import app.finding.R
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.LaunchOnce
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun HandleRideStateSideEffects(findingDriverViewModel: FindingDriverViewModel) {
    val context: Context = LocalContext.current
    val activity: Activity? = LocalActivity.current
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val sollafenNavigator: SollafenNavigator = LocalSollafenNavigator.current

    LaunchOnce {
        // distinctUntilChanged compares ride states with equals, so a state update that leaves the
        // ride state unchanged triggers nothing. Each toast, vibration or navigation therefore
        // runs once per transition.
        findingDriverViewModel.stateLiveData()
            .map { getRideStateOf(it) }
            .distinctUntilChanged()
            .observe(lifecycleOwner) {
                handleRideState(
                    context = context,
                    view = view,
                    findingDriverViewModel = findingDriverViewModel,
                    activity = activity,
                    sollafenNavigator = sollafenNavigator,
                    rideState = it,
                )
            }
    }
}

/**
 * Pattern handed to vibrateByPattern only on the transition to DriverOnTheWay.
 */
private val VIBRATION_PATTERN = longArrayOf(0L, 450L, 200L, 400L)

private fun getRideStateOf(findingDriverState: FindingDriverViewModel.State): FindingDriverViewModel.RideState {
    return findingDriverState.rideState
}

/**
 * Written as a when expression covering every ride state, so a new RideState subtype must get a
 * branch here.
 */
private fun handleRideState(
    context: Context,
    view: View,
    findingDriverViewModel: FindingDriverViewModel,
    activity: Activity?,
    sollafenNavigator: SollafenNavigator,
    rideState: FindingDriverViewModel.RideState,
) = when (rideState) {
    is FindingDriverViewModel.RideState.NotFound -> {
        // The same text is shown as a toast and announced for accessibility, and then the request
        // is cancelled through the view model.
        Toast.makeText(
            context,
            R.string.finding_driver_message_ride_request_cancelled_not_found,
            Toast.LENGTH_SHORT
        ).show()
        view.announceForAccessibility(context.getString(R.string.finding_driver_message_ride_request_cancelled_not_found))
        findingDriverViewModel.cancel()
    }

    is FindingDriverViewModel.RideState.Canceled -> {
        // Navigation needs a non-null activity. When LocalActivity gives null, the announcement
        // still happens but the screen stays put.
        view.announceForAccessibility(context.getString(DesignSystemR.string.general_message_no_driver_found))
        activity?.let {
            navigateToRideRequestScreen(
                activity = it,
                sollafenNavigator = sollafenNavigator,
                deepLinkDefinition = rideState.deepLinkDefinition,
            )
        }
    }

    FindingDriverViewModel.RideState.DriverOnTheWay -> {
        view.announceForAccessibility(context.getString(DesignSystemR.string.finding_driver_message_driver_on_the_way))
        context.vibrateByPattern(pattern = VIBRATION_PATTERN)
        // Runs after the announcement and vibration, so both start before the screen changes.
        sollafenNavigator.navigateToScreen(
            SollafenScreen.Ride.MainPopToSuperAppExclusive()
        )
    }

    is FindingDriverViewModel.RideState.RequestRideFailed -> {
        // Not handled here.
    }

    is FindingDriverViewModel.RideState.Finished -> {
        // The rate screen receives the raw id taken out of the ride's id wrapper.
        sollafenNavigator.navigateToScreen(
            SollafenScreen.Ride.RideToRatePopToSuperAppExclusive(rideState.rideId.id)
        )
    }

    // These states need no side effect.
    FindingDriverViewModel.RideState.Loading,
    FindingDriverViewModel.RideState.Initial,
    FindingDriverViewModel.RideState.FindingDriver -> {
        // Do nothing
    }
}
