/*
 * Draws loading-placeholder shimmers, in which a highlight band between two background color stops
 * moves diagonally from the top-right toward the bottom-left and then restarts. The three Shimmer
 * overloads differ in where the size and the motion come from: a fixed Dp size with its own
 * transition, a measured size fed back through onSizeChanged, or a caller-owned progress State
 * read at draw time through lerp. shimmerAnimation instead lays a translucent white band over any
 * existing content.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.text3.ColorPalette.gray100
import app.text3.toPx

@Composable
fun Shimmer(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    shimmerWidth: Dp = 64.dp,
    highlight: Color = Color.White,
    backgroundColor: Color = gray100,
    shape: Shape = RectangleShape,
) {
    val widthPx = width.toPx().toFloat()
    val heightPx = height.toPx().toFloat()
    val shimmerWidthPx = shimmerWidth.toPx().toFloat()
    val infiniteTransition = rememberInfiniteTransition()

    // Runs from the right edge to one band width past the left edge. For example, with width 200
    // px and shimmerWidth 64 px, x goes from 200 to -64. Because x and y share the same spec, they
    // stay in step and trace a diagonal path.
    val x by infiniteTransition.animateFloat(
        initialValue = widthPx,
        targetValue = -shimmerWidthPx,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_000,
                delayMillis = 200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer X",
    )

    // Runs from the top to one band width below the bottom, so by the end of each cycle the band
    // has left the box.
    val y by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = heightPx + shimmerWidthPx,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_000,
                delayMillis = 200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer Y",
    )

    val shimmerColors = listOf(
        backgroundColor,
        highlight,
        backgroundColor,
    )

    // The start point lies one band width right of and above the end point, which sets a 45 degree
    // gradient axis. The highlight sits at the midpoint of that axis. Outside the axis the linear
    // gradient clamps to the edge colors, so the rest of the box shows backgroundColor.
    val shimmerBrush =
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(x + shimmerWidthPx, y - shimmerWidthPx),
            end = Offset(x, y),
        )

    // The Spacer has no content of its own, so the brush painted inside the shape is the whole
    // visual.
    Spacer(
        modifier = modifier
            .size(
                width = width,
                height = height,
            )
            .background(brush = shimmerBrush, shape = shape),
    )
}

@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    shape: Shape,
    shimmerWidth: Dp,
    highlight: Color,
    backgroundColor: Color,
) {
    // Both values are 0 until onSizeChanged reports the laid-out size. Writing them triggers
    // recomposition, which passes the measured extent into the animateFloat ranges below.
    var width by remember { mutableStateOf(0f) }
    var height by remember { mutableStateOf(0f) }
    val shimmerColors = listOf(
        backgroundColor,
        highlight,
        backgroundColor,
    )
    val shimmerWidthPx = shimmerWidth.toPx().toFloat()
    val infiniteTransition = rememberInfiniteTransition()

    val x by infiniteTransition.animateFloat(
        initialValue = width,
        targetValue = -shimmerWidthPx,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_000,
                delayMillis = 200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer X",
    )

    val y by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = height + shimmerWidthPx,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_000,
                delayMillis = 200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer Y",
    )

    val shimmerBrush =
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(x + shimmerWidthPx, y - shimmerWidthPx),
            end = Offset(x, y),
        )
    
    // This overload sets no size itself, so the caller's modifier decides the size that
    // onSizeChanged writes back.
    Spacer(modifier = modifier
        .background(brush = shimmerBrush, shape = shape)
        .onSizeChanged {
            width = it.width.toFloat()
            height = it.height.toFloat()
        })
}

@Composable
fun Shimmer(
    progress: State<Float>,
    modifier: Modifier = Modifier,
    shimmerWidth: Dp = 64.dp,
    highlight: Color = Color.White,
    backgroundColor: Color = gray100,
    shape: Shape = RectangleShape,
) {
    // Progress is read inside the draw lambda, so a change in progress redraws the shimmer without
    // recomposing this function.
    val shimmerWidthPx = with(LocalDensity.current) { shimmerWidth.toPx() }
    Spacer(
        modifier =
            modifier.background(backgroundColor, shape).drawWithContent {
                drawContent()
                // Get the animation progress
                val progressValue = progress.value
                // For example, with progress 0.5, width 200 px, height 100 px and shimmerWidth 64
                // px, startX is 200 + (-264 × 0.5) = 68 and startY is 164 × 0.5 = 82.
                val startX = lerp(size.width, -shimmerWidthPx, progressValue)
                val startY = lerp(0f, size.height + shimmerWidthPx, progressValue)

                // Shimmer gradient colors
                val shimmerColors = listOf(backgroundColor, highlight, backgroundColor)

                // Create a diagonal linear gradient for the shimmer effect
                val shimmerBrush = Brush.linearGradient(
                    colors = shimmerColors,
                    start = Offset(startX + shimmerWidthPx, startY - shimmerWidthPx),
                    end = Offset(startX, startY),
                )
                // Draw the shimmer over the existing content
                drawRect(brush = shimmerBrush)
            },
    )
}

/**
 * A fraction of 0 gives start and 1 gives stop. No clamping is applied, so values outside 0 to 1
 * extrapolate.
 */
private fun lerp(start: Float, stop: Float, fraction: Float): Float =
    start + (stop - start) * fraction

// Sweeps a translucent white band diagonally across the content.
fun Modifier.shimmerAnimation(alpha: Float = 1f): Modifier = composed {
    // Progress is measured in pixels rather than as a fraction, so the band moves at the same
    // speed whatever the size. On views much smaller than 2000 px it leaves early and stays out of
    // view until the cycle restarts after the 1 s delay.
    val progress by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 2_000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2_000,
                delayMillis = 1_000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )

    drawWithContent {
        drawContent()
        // The gradient axis runs from the top-right corner to (width - progress, progress), with
        // the white peak at its midpoint. For example, when progress is 1000 the peak is at (width
        // - 500, 500), and the transparent stops keep the band 40 percent of the axis wide.
        drawRoundRect(
            brush = Brush.linearGradient(
                0.3f to Color.Transparent,
                0.5f to Color.White.copy(alpha = alpha),
                0.7f to Color.Transparent,
                start = Offset(size.width, 0f),
                end = Offset(size.width - progress, progress),
            ),
            topLeft = Offset(0f, 0f),
            size = size,
        )
    }
}
