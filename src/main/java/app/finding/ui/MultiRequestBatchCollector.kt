/*
 * Receives multi-request batches from a flow and forwards each to the view model. A batch is
 * dropped if the current loading model is in the disabled incentive state. Otherwise any ride
 * price update is applied first, then an ActiveServicesStateUpdate built from the batch's service
 * keys and icon URLs.
 */
package app.finding.ui

import findingdriver.ui.model.IncentiveState
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch
import taxi.tap30.passenger.domain.entity.multirequest.MultipleServiceBatchItem

class MultiRequestBatchCollector(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<MultiRequestBatch> {
    
    override suspend fun emit(value: MultiRequestBatch) {
        val iconUrls = viewModel.getIconUrlsForBatch(value)
        // map keeps one key per service in batch order, so a repeated service key stays repeated.
        val uniqueServiceKeys = value.services.map { it.serviceKey }
        
        val currentState = viewModel.getCurrentState() as FindingDriverRedesignBottomSheetViewModel.State
        // Batches are ignored while the loading model is in the disabled state
        val isDisabledState = currentState.fingingLoadingUIModel?.type is IncentiveState.DisabledState
        if (isDisabledState) {
            return
        }
        
        // Only runs when the batch carries a price update.
        value.ridePriceUpdate?.let { viewModel.updateRidePrice(it) }
        
        viewModel.applyState(
            ActiveServicesStateUpdate(
                uniqueServiceKeys = uniqueServiceKeys,
                iconUrls = iconUrls,
                viewModel = viewModel,
                batch = value
            )
        )
    }
}
