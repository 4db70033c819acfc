/*
 * Passes one-off actions from the user location view model to the map, the location container and
 * the fine-location permission state. The three holders are remembered first. A coroutine started
 * through LaunchOnce then collects actionFlow and sends each action to exactly one of them. Calls
 * on the map scope or the location container are skipped when that holder is null.
 */
package lornerex

import androidx.compose.runtime.Composable
import app.location10.rememberLocationContainer
import app.map.container.rememberMapContainerScope
import compose.extension.LaunchOnce
import permission2.PermissionType
import permission2.rememberPermissionState
import app.location.ui.UserLocationViewModel

@Composable
fun HandleUserLorneRex(
    userLocationViewModel: () -> UserLocationViewModel
) {
    val mapContainerScope = rememberMapContainerScope()
    val locationContainer = rememberLocationContainer()
    val permissionState =
        rememberPermissionState(
            permissionType = PermissionType.FineLocation
        )
    LaunchOnce {
        // The view model comes from the lambda inside the coroutine, so it is resolved when
        // collection starts.
        userLocationViewModel().actionFlow.collect { action ->
            when (action) {
                is UserLocationViewModel.Action.MoveCameraToPosition -> {
                    // applyOnMap hands the map in as it. With a null scope the camera move is
                    // dropped, not queued.
                    mapContainerScope?.applyOnMap {
                        it.animateCamera(action.mapCameraUpdate, 500)
                    }
                }

                UserLocationViewModel.Action.OpenLocationPermissionSetting -> {
                    permissionState.openAppSettings()
                }

                UserLocationViewModel.Action.ShowLocationPermissionRequest -> {
                    permissionState.launchPermissionRequest()
                }

                UserLocationViewModel.Action.ShowTurnOnLocationDialog -> {
                    locationContainer?.showTurnOnGpsLocation()
                }
            }
        }
    }
}
