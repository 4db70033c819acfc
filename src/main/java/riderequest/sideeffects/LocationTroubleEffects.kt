/*
 * Turns one-shot effects from the location-trouble view model into navigation and system prompts.
 * One collector reads specificEffect. Dialog effects go through handleLocationState, which picks a
 * route for each LocationState, and location-settings effects may open the system resolution
 * screen for the current activity.
 */
package riderequest.sideeffects

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.android.ext.triggerHapticFeedback
import compose.extension.LaunchOnce
import app.designsystem.extension.LocalActivity
import app.locationtrouble.navigation.LocationTroubleRoute
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.locationtrouble.ui.LocationTroubleNavigationViewModel.LocationTroubleEffect.NavigateToLocationTroubleDialog
import app.locationtrouble.ui.LocationTroubleNavigationViewModel.LocationTroubleEffect.RequestTurnOnLocation
import app.mylocation.LocationState
import app.theme2.LocalNavigation
import com.google.android.gms.location.LocationSettingsStatusCodes

@Composable
fun HandleLocationTroubleCommunicationEffects(locationTroubleNavigationViewModel: LocationTroubleNavigationViewModel) {
    val navController = LocalNavigation.current
    val activity = LocalActivity.current
    LaunchOnce {
        // Effects are handled one at a time inside the collector, so a slow handler delays the
        // next emitted effect.
        locationTroubleNavigationViewModel.specificEffect.collect { effect ->
            when (effect) {
                is NavigateToLocationTroubleDialog -> {
                    handleLocationState(effect.locationState, navController, activity)
                }

                is RequestTurnOnLocation -> {
                    val status = effect.status
                    // Only RESOLUTION_REQUIRED is acted on, so any other status code, or a missing
                    // activity, leaves the effect without a visible result.
                    when (status.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> activity?.let {
                            // The outcome returns to the activity under request code 234.
                            status.startResolutionForResult(
                                it,
                                234
                            )
                        }
                    }
                }
            }
        }
    }
}

// Navigates to the route of the given location trouble and gives haptic feedback unless the location is active.
fun handleLocationState(
    locationState: LocationState,
    controller: NavHostController,
    context: Context?
) {
    when (locationState) {
        LocationState.GpsDisabled -> controller.navigate(LocationTroubleRoute.GpsOff.route)
        LocationState.PermissionNotGranted -> controller.navigate(LocationTroubleRoute.PermissionNotGranted.route)
        LocationState.NoisyLocation -> controller.navigate(LocationTroubleRoute.Noisy.route)
        LocationState.Active -> {}
    }
    // Haptic feedback comes only with an actual navigation, and a null context still navigates but
    // skips it.
    if (locationState != LocationState.Active && context != null) context.triggerHapticFeedback(200L)
}
