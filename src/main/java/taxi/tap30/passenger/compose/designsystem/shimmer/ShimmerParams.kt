/*
 * Builds and remembers the parts of one shimmer in composition. rememberShimmer converts the
 * theme's width to pixels and creates a ShimmerEffect keyed on the theme and that width. It starts
 * the effect's animation in a LaunchedEffect and wraps the effect, with the current bounds, in a
 * ShimmerParams whose flow lets consumers follow bound changes.
 */
package taxi.tap30.passenger.compose.designsystem.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.compose.designsystem.components.shimmer.ShimmerBounds
import taxi.tap30.passenger.compose.designsystem.components.shimmer.rememberShimmerBounds

/**
 * One running shimmer: its theme, the effect that draws it and the bounds it sweeps. Null bounds
 * (view bounds) emit nothing, so each shimmered view uses its own bounds.
 */
class ShimmerParams(
    val theme: ShimmerTheme,
    val effect: ShimmerEffect,
    bounds: Rect?,
) {
    private val boundsState = MutableStateFlow(bounds)

    val boundsFlow: Flow<Rect> = boundsState.filterNotNull()

    fun updateBounds(bounds: Rect?) {
        // A StateFlow skips a value equal to the current one, so setting the same rectangle again
        // emits nothing.
        boundsState.value = bounds
    }
}

@Composable
fun rememberShimmer(
    shimmerBounds: ShimmerBounds,
    theme: ShimmerTheme = defaultShimmerTheme,
): ShimmerParams {
    // Read on every recomposition, so a density change gives a new width and therefore a new
    // effect.
    val shimmerWidth = with(LocalDensity.current) { theme.shimmerWidth.toPx() }
    val effect = remember(theme, shimmerWidth) {
        ShimmerEffect(
            animationSpec = theme.animationSpec,
            blendMode = theme.blendMode,
            rotation = theme.rotation,
            shaderColors = theme.shaderColors,
            shaderColorStops = theme.shaderColorStops,
            shimmerWidth = shimmerWidth,
        )
    }
    val bounds = rememberShimmerBounds(shimmerBounds)
    // remember keeps the first ShimmerParams, so bounds only seeds the state; the next call keeps
    // it current on later recompositions.
    val params = remember(theme, effect) { ShimmerParams(theme, effect, bounds) }
    params.updateBounds(bounds)

    // Keyed on the effect, so a new effect cancels the old coroutine and starts its own sweep.
    LaunchedEffect(effect) {
        effect.startAnimation()
    }
    return params
}

/**
 * The window's size in pixels, from the display metrics.
 */
@Composable
fun rememberWindowBounds(): Rect {
    val displayMetrics = LocalContext.current.resources.displayMetrics
    // Keyed on both pixel sizes, so a change in either one gives a new Rect.
    return remember(displayMetrics.widthPixels, displayMetrics.heightPixels) {
        Rect(0f, 0f, displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat())
    }
}
