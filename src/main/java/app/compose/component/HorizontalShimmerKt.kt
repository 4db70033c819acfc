/*
 * Draws a skeleton placeholder of the given size: a rounded fill of baseColor with a soft band of
 * highlightColor that sweeps across it from right to left in an endless loop. An infinite
 * transition drives the band's right edge in pixels, and each frame rebuilds a horizontal gradient
 * brush from that position.
 */
package app.compose.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.text3.toPx

@Composable
fun HorizontalShimmer(
    width: Dp,
    height: Dp,
    gradientWidth: Dp,
    shape: Shape,
    highlightColor: Color = Color.White,
    baseColor: Color = GalrotixTheme.colors.surface.secondary,
    delayMillis: Int = 800,
    modifier: Modifier = Modifier
) {
    // Both ends are baseColor, so the band merges into the fill, while the highlight alpha rises 0
    // to 0.8 and back to 0 across the band.
    val gradientColors = listOf(
        baseColor,
        highlightColor.copy(alpha = 0f),
        highlightColor.copy(alpha = 0.4f),
        highlightColor.copy(alpha = 0.8f),
        highlightColor.copy(alpha = 0.4f),
        highlightColor.copy(alpha = 0f),
        baseColor
    )
    val transition = rememberInfiniteTransition()
    val gradientWidthPx = gradientWidth.toPx()
    // Each cycle waits delayMillis, then moves the edge linearly over 1000 ms and restarts; e.g.
    // width 100 px and gradientWidth 40 px go from 140 to 0, so the band starts just past the
    // right edge and ends just past the left.
    val widthAnim by transition.animateFloat(
        initialValue = gradientWidthPx + width.toPx(),
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = delayMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The band spans widthAnim minus gradientWidthPx to widthAnim; outside it the gradient's
    // default clamp mode repeats its end colors, which are baseColor.
    val startOffset = Offset(x = widthAnim - gradientWidthPx, y = 0f)
    val endOffset = Offset(x = widthAnim, y = 0f)
    val brush = Brush.horizontalGradient(
        colors = gradientColors,
        startX = startOffset.x,
        endX = endOffset.x
    )

    Box(
        modifier = modifier
            .size(width, height)
            .background(color = baseColor, shape = shape)
    ) {
        // The 6 dp blur softens the band's edges; the outer Box fixes the size and paints the base
        // fill under it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .blur(6.dp)
                .background(brush = brush, shape = shape)
        )
    }
}
