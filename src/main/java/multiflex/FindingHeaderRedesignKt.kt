/*
 * Builds a full-width, horizontally padded header column with a loading header and, only when a
 * multi-flex model is present, the multi-flex content below it. The loading header's height and
 * opacity follow the bottom sheet expansion fraction. That fraction arrives as a lambda and is
 * only invoked inside the layout and graphics-layer blocks, not during composition. The height
 * helper measures the child at full size, reports a scaled height and shifts the child up so its
 * bottom edge stays in view.
 */
package multiflex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import findingdriver.ui.model.FindingLoadingUIModel
import findingdriver.ui.model.MultiFlexUiModel
import app.resource.Resource

@Composable
public fun FindingHeaderRedesign(
    loadingState: FindingLoadingUIModel,
    multiFlexUiModel: MultiFlexUiModel?,
    multiFlexRequest: Resource<Unit>,
    selectionEnabled: Boolean,
    onClick: (() -> Unit)?,
    bottomSheetExpansionFraction: () -> Float,
    onConfirmClick: (selectedIds: List<String>, totalPrice: Int) -> Unit,
    modifier: Modifier = Modifier,
    onSelectionChanged: (Boolean) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        val title = loadingState.title
        val description = loadingState.description
        // The loading header shrinks and fades with the bottom sheet expansion fraction
        FindingLoadingRedesign(
            title,
            description,
            onClick,
            Modifier.fillMaxWidth()
                .layout { measurable, constraints ->
                    measureScaledHeight(bottomSheetExpansionFraction, this, measurable, constraints)
                }
                .graphicsLayer { applyAlpha(bottomSheetExpansionFraction, this) },
        )
        if (multiFlexUiModel != null) {
            FindingMultiFlexContent(
                multiFlexUiModel,
                multiFlexRequest,
                selectionEnabled,
                onConfirmClick,
                onSelectionChanged,
            )
        }
    }
}

private fun measureScaledHeight(
    scale: () -> Float,
    measureScope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    // The child is measured with the incoming constraints unchanged, so only the reported height
    // shrinks, not the content.
    val fraction = scale()
    val placeable = measurable.measure(constraints)
    // With a 200 px child and fraction 0.25, the reported height is 50 px, and the width stays the
    // same.
    val height = (placeable.height * fraction).toInt()
    return measureScope.layout(placeable.width, height) { placeBottomAligned(placeable, fraction, this) }
}

private fun placeBottomAligned(placeable: Placeable, fraction: Float, placementScope: Placeable.PlacementScope) {
    // Shifts the child up by the hidden part. For a 200 px child at fraction 0.25 that is -(200 -
    // 50) = -150, so only its bottom 50 px line up with the slot.
    val hiddenAbove = -(placeable.height - placeable.height * fraction).toInt()
    with(placementScope) {
        placeable.placeRelative(0, hiddenAbove)
    }
}

private fun applyAlpha(alpha: () -> Float, layer: GraphicsLayerScope) {
    // Uses the same fraction as the height, so at 0 the header is both zero-height and fully
    // transparent.
    layer.alpha = alpha()
}
