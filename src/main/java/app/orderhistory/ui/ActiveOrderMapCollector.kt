/*
 * Used by ActiveOrderFlow, this converts each activity widget state into an active order model and
 * forwards it downstream.
 */
package app.orderhistory.ui

import activitywidget.presentation.ActivityWidgetViewModel
import kotlinx.coroutines.flow.FlowCollector

class ActiveOrderMapCollector(
    private val collector: FlowCollector<ActiveOrderUiModel?>,
    private val viewModel: ActivityWidgetViewModel,
) : FlowCollector<ActivityWidgetViewModel.State> {

    override suspend fun emit(value: ActivityWidgetViewModel.State) {
        // Whatever the adapter returns, null included, is emitted in order, giving one output for
        // each input state.
        viewModel.adapterToActiveOrder(value)
            .also {
                collector.emit(it)
            }
    }
}
