/*
 * Inside LaunchOnce, passes the current location permission status to the callback if it is known,
 * then registers the callback for later changes; a null bridge skips both.
 */
package location

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.location10.rememberLocationContainer

@Composable
internal fun HandleLocationPermissionStatusUpdate(
    onPermissionStatusChange: (Boolean) -> Unit,
) {
    val locationBridge = rememberLocationContainer()

    LaunchOnce {
        locationBridge?.currentPermissionStatus?.let { onPermissionStatusChange(it) }

        locationBridge?.addOnPermissionStatusChange { isEnabled ->
            onPermissionStatusChange(isEnabled)
        }
    }
}
