package riderequest.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import compose.extension.LaunchOnce
import app.map5.MapStateManagerViewModel

/**
 * Composable that sets the map padding on initial composition.
 *
 * The bottom padding is set to 1/4 of the screen height.
 * This is applied once when the composable is first composed.
 */
@Composable
fun SetMapPadding(
    mapStateManager: MapStateManagerViewModel,
    onPaddingApplied: () -> Unit = {},
) {
    val context = LocalContext.current
    // Physical pixels; with integer division, a 2400 px screen gives a bottom padding of 600.
    val screenHeight = context.resources.displayMetrics.heightPixels

    LaunchOnce {
        mapStateManager.forceApplyOnMap {
            setPadding(0, 0, 0, screenHeight / 4)
            // Called inside the map block, so it runs only after the padding is set.
            onPaddingApplied()
        }
    }
}
