package ridepreview.viewmodel

import app.preview3.RidePreviewCategoryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * Flow that maps each view model state of the upstream to its ride preview tabs.
 */
class TabsFlow(
    private val upstream: Flow<RidePreviewViewModel.State>
) : Flow<c_2<RidePreviewCategoryUiModel>?> {

    override suspend fun collect(collector: FlowCollector<c_2<RidePreviewCategoryUiModel>?>) {
        // Each collect call starts a new upstream collection; every state maps to exactly one
        // emission, with no filtering.
        upstream.collect(
            collector = TabsMapper(
                downstream = collector
            )
        )
    }
}
