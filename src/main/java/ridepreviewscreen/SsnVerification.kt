/*
 * Runs the SSN authorization flow for the ride preview screen inside the passenger theme. When the
 * user is authorized, the intercity verification graph receives the state and events, and a failed
 * authorization or a back press calls onBackPressed. A successful verification first turns the
 * status bar transparent and then calls onDone, while entering the screen turns it white and logs
 * the shown event.
 */
package ridepreviewscreen

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ssn.state.AuthorizationScreen
import app.ssn.state.SsnState
import app.ssn.state.SsnVerificationActions
import app.ui.theme.PassengerOldThemeWithNewToast
import app.view.util.StatusBar
import intercity.verification.IntercityVerificationNavGraph
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun HandleSsnVerification(
    ridePreviewViewModel: RidePreviewViewModel,
    activity: Activity?,
    ssnAuthorizationContainer: AuthorizationScreen,
    onBackPressed: () -> Unit,
    onDone: () -> Unit
) {
    PassengerOldThemeWithNewToast {
        // resetVerificationOnSuccess follows the view model's redesign flag, and closing an error
        // dialog only logs an event.
        ssnAuthorizationContainer.AuthorizeUser(
            onAuthorizationFailedCallback = onBackPressed,
            onUserAuthorized = { state: SsnState, intercityEvents: SsnVerificationActions ->
                IntercityVerificationNavGraph(
                    resetVerificationOnSuccess = ridePreviewViewModel.isRidePreviewRedesignEnabled(),
                    onVerificationSuccess = { activity.dismissWithTransparentStatusBar(onDone) },
                    state = state,
                    intercityEvents = intercityEvents,
                    onBackPressed = onBackPressed,
                    onErrorDialogClose = { ridePreviewViewModel.logShahkarErrorDialogEvent() }
                )
            }
        )
    }
    // These calls sit inside an effect, so they run once when the screen enters composition: the
    // white status bar is applied and the shown event is logged.
    LaunchedEffect(Unit) {
        activity.changeStatusBarColor(R.color.white)
        ridePreviewViewModel.logShahkarShownEvent()
    }
}

/**
 * Does nothing for a null activity; otherwise it applies a dark tint and the given color through
 * the StatusBar builder chain.
 */
fun Activity?.changeStatusBarColor(@ColorRes color: Int) {
    this?.let {
        StatusBar.zero(it)
            .darkStatusBarTint()
            .statusBarColor(color)
            .dawn()
    }
}

/**
 * The transparent color is set before onDone runs.
 */
private fun Activity?.dismissWithTransparentStatusBar(onDone: () -> Unit) {
    changeStatusBarColor(R.color.we_transparent)
    onDone.invoke()
}

private fun RidePreviewViewModel.logErrorDialog() {
    logShahkarErrorDialogEvent()
}
