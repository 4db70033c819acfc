/*
 * Connects a ShimmerArea and a ShimmerEffect to the layout and draw phases of one modifier node.
 * The layout callbacks write the node's rectangle in window coordinates into the area, which
 * recomputes its geometry only when that rectangle changes. The draw callback then lets the effect
 * paint with the latest area.
 */
package taxi.tap30.passenger.compose.designsystem.shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.toSize

/**
 * Keeps the area's view bounds in window coordinates up to date and draws the effect over the
 * node's content.
 */
class ShimmerModifierNode(
    var area: ShimmerArea,
    var effect: ShimmerEffect,
) : Modifier.Node(), DrawModifierNode, LayoutAwareModifierNode, GlobalPositionAwareModifierNode {

    override fun ContentDrawScope.draw() {
        with(effect) { draw(area) }
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        // Both callbacks set the same rectangle, and the area's setter ignores a repeated value.
        area.viewBounds = Rect(coordinates.positionInWindow(), coordinates.size.toSize())
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        area.viewBounds = Rect(coordinates.positionInWindow(), coordinates.size.toSize())
    }
}
