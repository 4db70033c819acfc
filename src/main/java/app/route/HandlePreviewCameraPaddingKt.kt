/*
 * Turns the screen orientation into pixel insets and applies them to both the navigation container
 * and the map camera. Portrait uses fixed margins. Landscape keeps the left half of the screen
 * plus 20 dp clear of the camera's focus. The insets are applied again whenever the configuration
 * changes, and either target is skipped while it is null.
 */
package app.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import app.compositionlocal.LocalConfiguration
import app.map.container.rememberMapContainerScope
import app.navigation11.rememberNavigationContainer
import app.screen.ScreenOrientation
import app.text3.toPx

@Composable
fun HandlePreviewCameraPadding() {
    val configuration = LocalConfiguration.current
    val left: Float
    val right: Float
    val top: Float
    val bottom: Float
    when (configuration.orientation) {
        ScreenOrientation.Portrait -> {
            left = 32.dp.toPx()
            right = 32.dp.toPx()
            top = 200.dp.toPx()
            bottom = 300.dp.toPx()
        }
        ScreenOrientation.Landscape -> {
            // Here screenWidth is treated as dp. A width of 800 gives 400 + 20 = 420 dp on the
            // left before conversion to pixels.
            left = ((configuration.screenWidth / 2).dp + 20.dp).toPx()
            right = 0.dp.toPx()
            top = 50.dp.toPx()
            bottom = 50.dp.toPx()
        }
    }
    val navigationContainer = rememberNavigationContainer()
    val mapScope = rememberMapContainerScope()
    // Keyed on configuration, so an orientation change restarts the effect with the newly computed
    // insets.
    LaunchedEffect(configuration) {
        navigationContainer?.setPadding(left.toDouble(), top.toDouble(), right.toDouble(), bottom.toDouble())
        // The map takes Int padding, so each pixel value loses its fractional part here; the
        // navigation container keeps the full value as a Double.
        mapScope?.applyOnMap { map ->
            map.setCameraPadding(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }
    }
}
