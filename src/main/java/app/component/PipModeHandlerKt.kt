/*
 * Forwards picture-in-picture mode changes from the application container to the caller's
 * callback.
 */
package app.component

import androidx.compose.runtime.Composable
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce

@Composable
fun HandleUpdatePipMode(onPipModeStateChange: (Boolean) -> Unit) {
    val applicationContainer = rememberApplicationContainer()
    LaunchOnce {
        // With a null container nothing is registered, so the callback is never called.
        applicationContainer?.addOnPictureInPictureModeStateChange { isInPipMode ->
            onPipModeStateChange(isInPipMode)
        }
    }
}
