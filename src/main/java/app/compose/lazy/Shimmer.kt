package app.compose.lazy

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme
import app.theme2.SurfaceStyle

/**
 * Base and highlight colours of loading placeholders.
 */
class ShimmerColors(val base: Color, val highlight: Color)

/**
 * Placeholder colours of the theme: the secondary surface swept by a primary-surface highlight.
 */
val SurfaceStyle.progressIndication: ShimmerColors
    get() = ShimmerColors(base = surface.secondary, highlight = surface.primary)

private val LocalShimmerColors = staticCompositionLocalOf<ShimmerColors?> { null }

/**
 * Gives every [shimmer] placeholder inside [content] these base and highlight colours.
 */
@Composable
fun Shimmer(
    baseColor: Color,
    highlightColor: Color,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalShimmerColors provides ShimmerColors(baseColor, highlightColor),
        content = content
    )
}

/**
 * Fills the element with the base colour of the enclosing [Shimmer] (the theme's placeholder
 * colours outside one) and sweeps a highlight band across it from start to end.
 */
@Composable
fun Modifier.shimmer(): Modifier {
    val colors = LocalShimmerColors.current ?: GalrotixTheme.colors.progressIndication
    val transition = rememberInfiniteTransition()
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    return this.drawBehind {
        drawRect(color = colors.base)
        // The band is as wide as the element and travels from fully before it to fully after it.
        val bandStart = (progress * 2f - 1f) * size.width
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(colors.base, colors.highlight, colors.base),
                start = Offset(bandStart, 0f),
                end = Offset(bandStart + size.width, 0f)
            )
        )
    }
}
