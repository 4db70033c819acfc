/*
 * Handles each ride from the ride flow: it writes status details into the view model state, then
 * runs the incentive text lookup and passes that lookup's outcome downstream as a Result.
 */
package app.finding.ui

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch

class BatchStatusMapCollector(
    private val collector: FlowCollector<Result<Unit>>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
    ) : FlowCollector<Ride> {

    override suspend fun emit(value: Ride) {
        val batch: MultiRequestBatch? = viewModel.fetchMultipleServiceBatch(value.batchId)
        // Prefer the batch's status details, falling back to the ride's own
        val statusDetails = batch?.statusDetails ?: value.statusDetails
        // The status update runs before the incentive step, so it is applied even when that step
        // fails.
        viewModel.applyState(StatusDetailsStateUpdate(viewModel, value, statusDetails))

        // Errors from the incentive lookup or its state update are caught here and emitted as a
        // failed Result, so one ride's failure does not end collection.
        val result = runCatching {
            val info = viewModel.incentiveFindingTextUseCase.execute(value)
            if (info != null) {
                viewModel.applyState(FingerInfoStateUpdate(info))
            }
        }
        collector.emit(result)
    }
}
