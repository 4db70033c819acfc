/*
 * Paints a full-size gradient sized from the enclosing box's constraints, over content drawn
 * earlier in the same box.
 */
package component2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.shapes.CalbevanTheme as AppTheme

// Vertical gradient from transparent at the top to the surface color at the bottom.
@Composable
internal fun BoxWithConstraintsScope.GradientBackground() {
    // Constraints are in pixels, matching the pixel Offsets below. For a 1080×2000 box the
    // gradient line runs from (540, 0) to (540, 2000).
    val width = constraints.maxWidth
    val height = constraints.maxHeight
    // Starts fully transparent and reaches the surface color at 70% of the height (1400 px in that
    // example), staying solid down to the bottom.
    Spacer(
        Modifier.fillMaxSize().background(
            Brush.linearGradient(
                0f to Color.Transparent,
                0.7f to AppTheme.colors.surface.primary,
                1f to AppTheme.colors.surface.primary,
                start = Offset(width / 2f, 0f),
                end = Offset(width / 2f, height.toFloat())
            )
        )
    )
}
