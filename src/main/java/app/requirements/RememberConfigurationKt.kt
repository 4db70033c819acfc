package app.requirements

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.screen.ScreenConfiguration
import app.screen.ScreenOrientation
import appmode.AppMode

/**
 * Reads the platform configuration and maps it to the screen configuration the containers carry;
 * a new value is made only when the platform configuration changes.
 */
@Composable
fun rememberConfiguration(): ScreenConfiguration {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return remember(orientation, screenWidth, screenHeight, nightMode) {
        ScreenConfiguration(
            orientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) ScreenOrientation.Landscape else ScreenOrientation.Portrait,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            appMode = if (nightMode == Configuration.UI_MODE_NIGHT_YES) AppMode.DARK else AppMode.LIGHT,
        )
    }
}
