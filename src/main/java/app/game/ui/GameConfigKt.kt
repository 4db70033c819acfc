/*
 * Builds a GameConfig from the box's maximum width and height, converted by toPx, and keeps it
 * across recompositions.
 */
package app.game.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.text3.toPx
import app.game2.GameConfig

@Composable
fun BoxWithConstraintsScope.rememberGameConfig(): GameConfig {
    val maxWidthPx = maxWidth.toPx()
    val maxHeightPx = maxHeight.toPx()
    val density = LocalDensity.current
    // The same GameConfig is reused until either pixel size changes; density is read on every call
    // but is not a key.
    return remember(maxWidthPx, maxHeightPx) {
        GameConfig(
            width = maxWidthPx.toDouble(),
            height = maxHeightPx.toDouble(),
            density = density
        )
    }
}
