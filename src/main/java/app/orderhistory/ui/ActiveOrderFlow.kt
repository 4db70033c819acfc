/*
 * Turns activity widget states into nullable active order models.
 */
package app.orderhistory.ui

import activitywidget.presentation.ActivityWidgetViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveOrderFlow(
    private val source: Flow<ActivityWidgetViewModel.State>,
    private val viewModel: ActivityWidgetViewModel,
) : Flow<ActiveOrderUiModel?> {

    override suspend fun collect(collector: FlowCollector<ActiveOrderUiModel?>) {
        // Nothing upstream runs until this flow is collected, and then every upstream state is
        // mapped before it reaches the downstream collector.
        source.collect(ActiveOrderMapCollector(collector, viewModel))
    }
}
