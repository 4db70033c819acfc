/*
 * Streams non-null multi-request batches into a MultiRequestBatchCollector, skipping a batch equal
 * to the one before it, and prints any failure other than cancellation.
 */
package app.finding.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.cancellation.CancellationException

internal class ActiveRequestsObserver(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.multipleRequestBatchFlowUseCase.execute()
                .filterNotNull()
                .distinctUntilChanged()
                .collect(MultiRequestBatchCollector(viewModel))
        }.getOrElse {
            // runCatching also catches cancellation, so rethrowing it keeps coroutine cancellation
            // working.
            if (it is CancellationException) throw it
            it.printStackTrace()
        }
    }
}
