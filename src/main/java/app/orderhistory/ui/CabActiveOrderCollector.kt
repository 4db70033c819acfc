/*
 * Passes each collected active order model to the orders center view model as a cab active order.
 */
package app.orderhistory.ui

import kotlinx.coroutines.flow.FlowCollector

class CabActiveOrderCollector(
    private val viewModel: OrdersCenterViewModel,
) : FlowCollector<ActiveOrderUiModel> {

    override suspend fun emit(value: ActiveOrderUiModel) {
        viewModel.addCabActiveOrder(value)
    }
}
