/*
 * Draws a flat rectangle on a Canvas whose width follows an animated fraction. The fraction is
 * read inside the draw lambda, so a change to the State triggers a redraw.
 */
package app.crowdsourcing.navigation

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.shapes.CalbevanTheme

@Composable
fun CrowdsourcingDialogProgressBar(
    progressAnimation: State<Float>,
    modifier: Modifier = Modifier,
) {
    // The inversePrimary surface colour at 10% opacity gives a faint overlay.
    val color = CalbevanTheme.colors.surface.inversePrimary.copy(alpha = 0.1f)

    Canvas(modifier = modifier) {
        drawProgressBar(color, progressAnimation, this)
    }
}

/**
 * The rectangle starts at the top-left corner, is full height, and is width × value wide. For
 * example, a width of 300 px with a value of 0.4 gives a 120 px rectangle. The value is not
 * clamped.
 */
private fun drawProgressBar(color: Color, progressAnimation: State<Float>, drawScope: DrawScope) {
    drawScope.drawRect(
        color = color,
        topLeft = Offset.Zero,
        size = Size(drawScope.size.width * progressAnimation.value, drawScope.size.height),
    )
}
