/*
 * Connects the request-failed view model to navigation from Compose: one launched collection of
 * the view model's state flow passes each state to FailedRideRequestCollector, which calls
 * navigateToRideRequestScreen to vibrate the device and then open the request preview screen with
 * the failure deep link.
 */
package app.finding.sideeffects

import android.app.Activity
import androidx.compose.runtime.Composable
import app.android.ext.vibrate
import app.designsystem.extension.LocalActivity
import app.feature.findingdriver.FindingDriverRequestFailedViewModel
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.LaunchOnce
import deeplink.DeepLinkDefinition
import app.navigator.SollafenNavigator as TapsiNavigator
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun HandleFailedRequestSideEffects(
) {
    val viewModel = koinViewModel<FindingDriverRequestFailedViewModel>()

    // The activity may be null; the collector then ignores states instead of navigating.
    val activity = LocalActivity.current
    val sollafenNavigator = LocalSollafenNavigator.current

    LaunchOnce {
        viewModel
            .stateFlow()
            .collect(FailedRideRequestCollector(activity, sollafenNavigator))
    }
}

fun navigateToRideRequestScreen(
    activity: Activity,
    sollafenNavigator: TapsiNavigator,
    deepLinkDefinition: DeepLinkDefinition.RideLocationsSelected
) {
    activity.vibrate()
    sollafenNavigator.navigateToScreen(
        SollafenScreen.Request.PreviewPopToSuperAppExclusive(deepLinkDefinition)
    )
}
