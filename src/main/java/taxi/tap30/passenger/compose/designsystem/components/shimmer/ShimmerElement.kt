/*
 * Builds a ShimmerModifierNode from an area and effect, and on later recompositions copies new
 * values into that node rather than creating another.
 */
package taxi.tap30.passenger.compose.designsystem.components.shimmer

import androidx.compose.ui.node.ModifierNodeElement
import taxi.tap30.passenger.compose.designsystem.shimmer.ShimmerArea
import taxi.tap30.passenger.compose.designsystem.shimmer.ShimmerEffect
import taxi.tap30.passenger.compose.designsystem.shimmer.ShimmerModifierNode

/**
 * Data-class equality on area and effect lets Compose skip update when neither changed.
 */
internal data class ShimmerElement(
    var area: ShimmerArea,
    var effect: ShimmerEffect
) : ModifierNodeElement<ShimmerModifierNode>() {

    override fun create() = ShimmerModifierNode(
        area = area,
        effect = effect
    )

    override fun update(node: ShimmerModifierNode) {
        node.area = area
        node.effect = effect
    }
}
