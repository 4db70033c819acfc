package app.ui.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * Progress indicator drawn along the border of a rounded rectangle.
 * [size] is used as the corner radius of that rectangle.
 */
@Composable
fun RoundRectProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = GalrotixTheme.colors.surface.brand,
    strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
    backgroundColor: Color = GalrotixTheme.colors.surface.secondary,
    strokeCap: StrokeCap = StrokeCap.Square,
    size: Dp = 40.dp,
    duration: Int = 2000
) {
    // The drawBorder lambda is remembered with size as its key, so a new size value builds a new
    // lambda and reaches the path.
    BorderProgressIndicator(
        onDrawPath = remember<DrawScope.(Path) -> Unit>(size) {
            {
                // this.size is the DrawScope's drawing area, so the rounded rectangle spans the
                // whole component.
                val rect = Rect(Offset.Zero, this.size)
                // Unqualified size here is the Dp parameter, not the canvas size. It becomes both
                // the x and y corner radius.
                val radius = size.toPx()
                it.addRoundRect(RoundRect(rect, cornerRadius = CornerRadius(radius, radius)))
            }
        },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        backgroundColor = backgroundColor,
        strokeCap = strokeCap,
        duration = duration
    )
}

@Composable
fun RoundRectProgressIndicatorPreview() {
    RoundRectProgressIndicator(
        modifier = Modifier
            .padding(40.dp)
            .fillMaxWidth()
            .height(100.dp),
        color = GalrotixTheme.colors.surface.brand,
        backgroundColor = GalrotixTheme.colors.surface.secondary,
        strokeCap = StrokeCap.Round,
        size = 100.dp
    )
}
