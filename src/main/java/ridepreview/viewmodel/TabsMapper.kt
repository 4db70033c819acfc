package ridepreview.viewmodel

import app.preview3.RidePreviewCategoryUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * Collector that forwards the ride preview tabs of each view model state downstream.
 */

class TabsMapper(
    private val downstream: FlowCollector<c_2<RidePreviewCategoryUiModel>?>
) : FlowCollector<RidePreviewViewModel.State> {

    override suspend fun emit(value: RidePreviewViewModel.State) {
        // Emits null rather than skipping when the state has no preview data.
        downstream.emit(value.ridePreviewV2.data?.tabs)
    }
}
