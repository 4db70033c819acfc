/*
 * Inside LaunchOnce, reports the current GPS status to the callback if it is known, then registers
 * the callback for later changes; a null container skips both.
 */
package location

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.location10.rememberLocationContainer

/**
 * Composable to handle GPS status updates
 */
@Composable
internal fun HandleGpsStatusUpdate(
    onGpsStatusChange: (Boolean) -> Unit
) {
    val container = rememberLocationContainer()

    LaunchOnce {
        container?.currentGpsStatus?.let { onGpsStatusChange(it) }

        container?.addOnGpsStatusChange { isEnabled ->
            onGpsStatusChange(isEnabled)
        }
    }
}
