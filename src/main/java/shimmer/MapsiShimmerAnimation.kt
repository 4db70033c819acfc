/*
 * Shows a loading placeholder: a shape-clipped box whose horizontal gradient band keeps sliding
 * left to right. An infinite transition drives a value from 0 to 1000 every second, and each new
 * value places a narrow gradient, so the brush is rebuilt as the value changes.
 */
package shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.shapes.CalbevanTheme

/**
 * Loading placeholder: a box in the given shape with a light band sweeping across it, repeated
 * until the caller replaces it with the real content.
 */
@Composable
fun MapsiShimmerAnimation(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    // The band goes from base to highlight and back to base.
    val baseColor = CalbevanTheme.colors.surface.secondary
    val highlightColor = CalbevanTheme.colors.surface.tertiary
    val transition = rememberInfiniteTransition(label = "MapsiShimmer")
    // This climbs linearly from 0 to 1000 over 1000 ms and then jumps back to 0; at 500 ms it is
    // 500.
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "MapsiShimmerTranslate",
    )
    // Start and end are 200 px apart on x, so at translate 500 the highlight peaks at x 400, and
    // the clamped gradient fills everything outside 300 to 500 with the base colour.
    val brush = Brush.linearGradient(
        colors = listOf(baseColor, highlightColor, baseColor),
        start = Offset(translate - 200f, 0f),
        end = Offset(translate, 0f),
    )
    Box(modifier = modifier.clip(shape).background(brush))
}
