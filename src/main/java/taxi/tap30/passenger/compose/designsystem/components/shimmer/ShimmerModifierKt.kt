/*
 * Sizes a ShimmerArea from the theme, feeds it bounds from params, and attaches a ShimmerElement
 * pairing that area with params.effect.
 */
package taxi.tap30.passenger.compose.designsystem.components.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import taxi.tap30.passenger.compose.designsystem.shimmer.ShimmerArea
import taxi.tap30.passenger.compose.designsystem.shimmer.ShimmerParams
import taxi.tap30.passenger.compose.designsystem.shimmer.rememberShimmer

@Composable
fun Modifier.shimmer(
    params: ShimmerParams = rememberShimmer(ShimmerBounds.ShimmerBoundsView)
): Modifier {
    // Converts the theme width to pixels using the current density.
    val width = with(LocalDensity.current) { params.theme.shimmerWidth.toPx() }

    val area = remember(width, params.theme.rotation) {
        ShimmerArea(width, params.theme.rotation)
    }

    // Restarts on a new area or params, cancelling the previous collection so an old area stops
    // receiving bounds.
    LaunchedEffect(area, params) {
        params.boundsFlow.collect(BoundsCollector(area))
    }

    return this then ShimmerElement(area, params.effect)
}
