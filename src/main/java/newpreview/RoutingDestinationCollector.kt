/*
 * Reacts to each routing destination from the POI flow by first rewriting view-model state through
 * PoiStateUpdate, then passing the destination to onNewRoutingDestination.
 */
package newpreview

import kotlinx.coroutines.flow.FlowCollector
import poidetails.PoiDetails

class RoutingDestinationCollector(private val viewModel: NewPreviewViewModel) :
    FlowCollector<PoiDetails?> {

    override suspend fun emit(value: PoiDetails?) {
        viewModel.applyState(PoiStateUpdate(value))
        viewModel.onNewRoutingDestination(value)
    }

    /**
     * isPoiLocation becomes true only when the details carry a non-null poi, so a null emission
     * clears it.
     */
    class PoiStateUpdate(private val poi: PoiDetails?) :
        (NewPreviewViewModel.State) -> NewPreviewViewModel.State {
        // A new destination also resets the selected tab to the first one.
        override fun invoke(state: NewPreviewViewModel.State): NewPreviewViewModel.State =
            state.copy(isPoiLocation = poi?.poi != null, selectedTabIndex = 0)
    }
}
