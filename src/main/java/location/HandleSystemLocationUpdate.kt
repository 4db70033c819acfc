package location

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.flags.UserLocation
import app.location10.rememberLocationContainer

/**
 * A Composable function to handle system location updates.
 *
 * This function uses a `LocationContainer` and `LaunchOnce` to set up a listener
 * for location updates. When a new location is received, it invokes the provided
 * callback with the updated `UserLocation` object.
 *
 * @param onUserLocationReceive A callback function that is invoked with the new user location.
 */
@Composable
fun HandleSystemLocationUpdate(onUserLocationReceive: (UserLocation) -> Unit) {
    val container = rememberLocationContainer()

    // When the container is null, no listener is added and the callback is never invoked.
    LaunchOnce {
        container?.addOnUserLocationChange {
            onUserLocationReceive(it)
        }
    }
}
