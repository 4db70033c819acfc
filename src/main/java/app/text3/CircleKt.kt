/*
 * Draws a single circle in the given color, filled unless another DrawStyle is passed.
 */
package app.text3

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

@Composable
fun Circle(
    color: Color,
    modifier: Modifier = Modifier,
    style: DrawStyle = Fill
) {
    Canvas(modifier) {
        // No radius or center is given, so the circle is centered and spans the canvas's shorter
        // side.
        drawCircle(color = color, style = style)
    }
}
