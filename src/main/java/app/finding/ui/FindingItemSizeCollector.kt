/*
 * Adds the pixel heights of visible items to a base height and pushes the running total into
 * view-model state as the finding box height.
 */
package app.finding.ui

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class FindingItemSizeCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<Map<String, Dp>> {
    override suspend fun emit(sizes: Map<String, Dp>) {
        // Base height in pixels; heights of the shown items are added to it.
        val total = Ref.IntRef()
        total.element = 150

        for (entry in sizes) {
            val key = entry.key
            val density = viewModel.localDensity
            // An entry is skipped when density is not yet known, when no non-None item exists, or
            // when its key is not visible.
            if (density != null && viewModel.hasNonNoneItem() && viewModel.isItemVisible(key)) {
                // For example, at density 2 a 40.dp item adds 80 px, taking the total from 150 to
                // 230.
                total.element += with(density) { entry.value.toPx() }.toInt()
                // The reducer holds this same IntRef and reads total.element when it is invoked,
                // not a copied number.
                viewModel.applyState(ItemSizeStateUpdate(density, total))
            }
        }
    }
}
