package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.compositionlocal.LocalConfiguration
import app.navigation11.rememberNavigationContainer
import app.screen.ScreenOrientation
import kotlinx.coroutines.CoroutineScope
import app.text3.toPx

/**
 * updates the current camera paddings on orientation changes.
 */
@Composable
fun HandleRoutingCameraPadding() {

    val navigationContainer = rememberNavigationContainer()
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation

    val leftPadding: Double
    val topPadding: Double
    val bottomPadding: Double

    when (orientation) {
        ScreenOrientation.Portrait -> {
            leftPadding = 0.0
            topPadding = 100.dp.toPx().toDouble()
            bottomPadding = 260.dp.toPx().toDouble()
        }

        ScreenOrientation.Landscape -> {
            // Puts the left edge 36dp before the screen center, e.g. 800dp wide gives 400 - 36 =
            // 364dp, then pixels.
            leftPadding = (configuration.screenWidth.dp / 2 - 72.dp / 2).toPx().toDouble()
            topPadding = 0.0
            bottomPadding = 120.dp.toPx().toDouble()
        }
    }

    // Keys mirror every setPadding argument, including the fixed right 0.0, so a new block is
    // built only when a value changes.
    val effect = remember<suspend CoroutineScope.() -> Unit>(
        navigationContainer,
        leftPadding,
        topPadding,
        0.0,
        bottomPadding
    ) {
        {
            navigationContainer?.setPadding(
                leftPadding,
                topPadding,
                0.0,
                bottomPadding
            )
        }
    }
    // effect is passed as the block and as a key. The coroutine restarts when orientation or any
    // padding or container value changes, and a null container makes it a no-op.
    LaunchedEffect(configuration.orientation, effect, block = effect)
}
