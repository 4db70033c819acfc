/*
 * Runs the location component's view-model side effects: a one-time creation call, a
 * permission-granted notification, and hiding the hint when requested.
 */
package userlocationstatus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.mylocation.MyLocationComponentViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import compose.extension.LaunchOnce

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HandleUserLocationStatusSideEffects(
    viewModel: MyLocationComponentViewModel,
    locationPermissionState: MultiplePermissionsState,
    shouldHideHint: Boolean,
    onLocationPermissionGranted: () -> Unit,
) {
    LaunchOnce {
        viewModel.componentCreated()
    }

    val isLocationPermissionGranted = locationPermissionState.allPermissionsGranted
    // This re-runs only when the granted flag flips, and the check inside means that losing
    // permission triggers nothing.
    LaunchedEffect(isLocationPermissionGranted) {
        if (locationPermissionState.allPermissionsGranted) {
            viewModel.locationPermissionGranted()
            onLocationPermissionGranted()
        }
    }

    LaunchedEffect(shouldHideHint) {
        // Setting shouldHideHint back to false does not show the hint again.
        if (shouldHideHint) viewModel.hideHint()
    }
}
