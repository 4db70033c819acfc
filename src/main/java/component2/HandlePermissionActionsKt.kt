/*
 * Reacts to actions emitted by the permission view model and handles only OpenLocationPermission.
 * The collector is built under remember, keyed on the view model provider, permission state,
 * screen state and location container, so a change to any of them yields a new block for
 * LaunchOnce. For that action, a missing fine location permission is handled before a disabled
 * GPS. When both are fine, nothing happens.
 */
package component2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.location10.rememberLocationContainer
import app.permission.ui.PermissionViewModel
import compose.extension.LaunchOnce
import kotlinx.coroutines.CoroutineScope
import permission2.PermissionType
import permission2.isNotGranted
import permission2.rememberPermissionState
import permission2.shouldShowRationale

// Requests the location permission, or opens the GPS settings once it is granted.
@Composable
fun HandlePermissionActions(
    state: PermissionViewModel.State,
    permissionViewModel: () -> PermissionViewModel,
) {
    val accessLocationPermissionState = rememberPermissionState(PermissionType.FineLocation)
    val locationContainer = rememberLocationContainer()
    LaunchOnce(
        remember<suspend CoroutineScope.() -> Unit>(
            permissionViewModel,
            accessLocationPermissionState,
            state,
            locationContainer
        ) {
            {
                // The provider is invoked only when this block runs, so the view model is obtained
                // inside the coroutine.
                permissionViewModel().actionFlow.collect {
                    when (it) {
                        PermissionViewModel.PermissionAction.OpenLocationPermission -> {
                            when {
                                accessLocationPermissionState.status.isNotGranted -> {
                                    when {
                                        // When the rationale flag is set, the user is sent to the
                                        // app settings page instead of getting the system request
                                        // again.
                                        accessLocationPermissionState.status.shouldShowRationale -> {
                                            accessLocationPermissionState.openAppSettings()
                                        }

                                        else -> {
                                            accessLocationPermissionState.launchPermissionRequest()
                                        }
                                    }
                                }

                                // This branch is reached only once the permission is granted.
                                // State is read from the captured value, which is why it is one of
                                // the remember keys.
                                !state.isGpsEnable -> {
                                    // With no location container, the call is skipped.
                                    locationContainer?.openGpsSettings()
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
