/*
 * Feeds each Rect emitted by a bounds flow into its ShimmerArea, keeping that area's bounds
 * updated while collection runs.
 */
package taxi.tap30.passenger.compose.designsystem.components.shimmer

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.compose.designsystem.shimmer.ShimmerArea

class BoundsCollector(private val area: ShimmerArea) : FlowCollector<Rect> {

    override suspend fun emit(value: Rect) {
        area.updateBounds(value)
    }
}
