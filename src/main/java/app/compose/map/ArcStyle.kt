package app.compose.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * Arc drawing style: its colour comes from the current theme and its stroke is a fixed 4 dp.
 */
enum class ArcStyle {
    Primary;

    /**
     * Read during composition, so the colour follows theme changes.
     */
    val color: Color
        @Composable
        get() = GalrotixTheme.colors.content.primary

    val strokeWidth: Dp = 4.dp
}
