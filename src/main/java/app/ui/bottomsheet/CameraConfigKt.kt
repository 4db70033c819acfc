/*
 * Copies the routing camera config's zoom and tilt into the navigation container's following zoom
 * and pitch whenever the config changes.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.bottombar.RoutingCameraConfigUiModel
import app.navigation11.rememberNavigationContainer

@Composable
internal fun HandleUpdateRoutingCameraConfig(cameraConfig: RoutingCameraConfigUiModel?) {
    val navigationController = rememberNavigationContainer()
    // Reruns only when the config changes; a null config or null container updates nothing.
    LaunchedEffect(cameraConfig) {
        cameraConfig?.let { config ->
            navigationController?.let {
                it.updateFollowingZoom(config.zoom.toDouble())
                it.updateFollowingPitch(config.tilt.toDouble())
            }
        }
    }
}
