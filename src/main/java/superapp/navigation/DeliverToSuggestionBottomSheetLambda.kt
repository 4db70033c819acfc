/*
 * Shows a bottom sheet of "deliver to" suggestions as a navigation destination and wires it to
 * location status. Suggestions come from a screen-scoped view model and location status from one
 * scoped to the activity. Fine and coarse location permission state is kept alongside them, and a
 * launched effect tells the location view model once both are granted. Picking a suggestion
 * reports it with the route's source argument and closes the sheet. Tapping the location status
 * either requests permission or refreshes location settings.
 */
package superapp.navigation

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.analytics6.EventSource
import app.datetime.format.launchPermissionRequestOrOpenSettings
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import app.mylocation.LocationState
import app.mylocation.MyLocationComponentViewModel
import app.promotion.DeliverToSuggestionViewModel
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import promo.ui.DeliverToSuggestionBottomSheet

/**
 * The invoke operator lets the object be called like a composable function, which is how the
 * bottom sheet singleton calls it.
 */
internal object DeliverToSuggestionBottomSheetLambda {
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val navController = LocalNavigation.current
        val viewModel: DeliverToSuggestionViewModel = koinViewModel()
        val suggestionState by viewModel.state()
        // The location view model is shared with the hosting activity
        val koinScope = currentKoinScope()
        // This is a plain cast, so composition throws if the activity found is not a
        // ComponentActivity.
        val activityOwner = LocalContext.current.getActivity() as ComponentActivity
        val locationViewModel: MyLocationComponentViewModel =
            koinViewModel(
                viewModelStoreOwner = activityOwner,
                scope = koinScope,
            )
        val locationState by locationViewModel.state()
        val activity = LocalActivity.current
        // Fine is asked together with coarse: the location check (LocationChecker) needs both, and
        // the platform ignores a fine request made alone.
        val requestPermissionState =
            rememberMultiplePermissionsState(
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            )
        // The "source" route argument is optional here: when the entry has no arguments bundle,
        // null is passed on to fromEventValue.
        val eventSource =
            EventSource.fromEventValue(
                backStackEntry.arguments?.getString("source"),
            )
        // The effect is keyed on both values, so it runs again whenever permission grants or the
        // location state change. It notifies the view model only when the system reports that both
        // permissions are granted while the view model still holds PermissionNotGranted, for
        // example right after the user accepts the dialog.
        LaunchedEffect(
            requestPermissionState.allPermissionsGranted,
            locationState.userLocationState,
        ) {
            if (requestPermissionState.allPermissionsGranted &&
                locationState.userLocationState == LocationState.PermissionNotGranted
            ) {
                locationViewModel.locationPermissionGranted()
            }
        }
        // The shadow is set with clip false before the clip, so the 24dp shadow is drawn outside
        // the rounded shape instead of being cut off. The background comes after the clip, so it
        // fills only the sheet's shape.
        DeliverToSuggestionBottomSheet(
            uiModel = suggestionState.deliverToSuggestions,
            userLocationState = locationState.userLocationState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .shadow(
                        elevation = 24.dp,
                        shape = GalrotixTheme.shapes.bottomSheet,
                        clip = false,
                    ).clip(GalrotixTheme.shapes.bottomSheet)
                    .background(GalrotixTheme.colors.surface.primary),
            onClose = navController::popBackStack,
            onSuggestionClick = { suggestion ->
                viewModel.onSuggestionClick(suggestion, eventSource)
                navController.popBackStack()
            },
            onLocationStatusClick = {
                viewModel.onLocationEnableRequested()
                if (locationState.userLocationState == LocationState.PermissionNotGranted) {
                    // With no activity, the permission request is skipped silently, although
                    // onLocationEnableRequested has already been called.
                    if (activity != null) {
                        launchPermissionRequestOrOpenSettings(requestPermissionState, activity)
                    }
                } else {
                    // Permission is already granted in this branch, so the location view model is
                    // asked for an update of the location settings status instead.
                    locationViewModel.getLocationSettingsStatusUpdate()
                }
            },
        )
    }
}
