/*
 * Draws a placeholder shimmer, a highlight band sweeping across a background and clipped to a
 * shape. The public entry point supplies theme colours and a 1200 ms eased tween, then forwards
 * everything to the drawing composable. That composable stores its laid-out size in state, derives
 * the band width and two animated offsets from it, and rebuilds a three-stop gradient on each
 * recomposition.
 */
package n3

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp

import app.text3.toPx
import app.shapes.CalbevanTheme
import app.action.remembered

/**
 * width is the band's half-span once converted to pixels; null makes the band half the measured
 * width.
 */
@Composable
fun CalbevanShimmerAnimation(
    modifier: Modifier,
    shape: Shape = RectangleShape,
    animationSpec: DurationBasedAnimationSpec<Float> = tween(
        durationMillis = 1200,
        easing = FastOutSlowInEasing
    ),
    colorBackground: Color = CalbevanTheme.colors.surface.background,
    colorHighlight: Color = CalbevanTheme.colors.surface.primary,
    width: Dp? = null,
) {
    HorizontalLightningShimmer(
        lightningWidth = width,
        animationSpec = animationSpec,
        colorBackground = colorBackground,
        colorHighlight = colorHighlight,
        shape = shape,
        modifier = modifier,
    )
}


@Composable
fun HorizontalLightningShimmer(
    lightningWidth: Dp?,
    animationSpec: DurationBasedAnimationSpec<Float>,
    colorBackground: Color,
    colorHighlight: Color,
    shape: Shape,
    modifier: Modifier = Modifier,
) {

    val transition = rememberInfiniteTransition("")

    // Measured size in pixels. Both stay zero until the first layout, so the sweep starts as a
    // zero-length animation and takes real bounds once onSizeChanged writes them.
    var width by remember { mutableStateOf(0f) }
    var height by remember { mutableStateOf(0f) }

    val lightningWidthPx = lightningWidth?.toPx()
        ?: (width / 2)
    // The band moves right to left and starts and ends fully outside. For example, with width 200
    // and no lightningWidth the band is 100, so x runs from 300 to -300 and the gradient first
    // spans 200..400.
    val startOffsetX by transition.animateFloat(
        initialValue = width + lightningWidthPx,
        targetValue = -(width + lightningWidthPx),
        animationSpec = infiniteRepeatable(
            animation = animationSpec,
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // The same spec keeps this in step with x, and the gradient end drops from 0 to height,
    // tilting the band during each cycle.
    val startOffsetY by transition.animateFloat(
        initialValue = 0f,
        targetValue = height,
        animationSpec = infiniteRepeatable(
            animation = animationSpec,
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    val gradient = Brush.linearGradient(
        listOf(
            colorBackground,
            colorHighlight,
            colorBackground
        ),
        start = Offset(startOffsetX - lightningWidthPx, 0f),
        end = Offset(startOffsetX + lightningWidthPx, startOffsetY)
    )
    val shimmerModifier = modifier
        .remembered {
            Modifier.onSizeChanged { size ->
                width = size.width.toFloat()
                height = size.height.toFloat()
            }
        }
        .clip(shape)
    Spacer(
        modifier = shimmerModifier.drawBehind {
            // Fills the whole draw area; the earlier clip trims it to the shape.
            drawRect(gradient)
        }
    )
}
