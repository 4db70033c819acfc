/*
 * Maps a ShimmerBounds choice to starting bounds: a fixed Rect.Zero for custom, remembered window
 * bounds for window, and null for view.
 */
package taxi.tap30.passenger.compose.designsystem.components.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import taxi.tap30.passenger.compose.designsystem.shimmer.rememberWindowBounds

@Composable
fun rememberShimmerBounds(shimmerBounds: ShimmerBounds): Rect? {
    return when (shimmerBounds) {
        ShimmerBounds.ShimmerBoundsCustom -> Rect.Zero
        ShimmerBounds.ShimmerBoundsWindow -> rememberWindowBounds()
        ShimmerBounds.ShimmerBoundsView -> null
    }
}
