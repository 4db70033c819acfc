/*
 * Forwards each mapped ride history batch to the orders center view model, passing on only the
 * order list from each pair.
 */
package app.orderhistory.ui

import app.order.model.OrderModel
import kotlinx.coroutines.flow.FlowCollector

class RideHistoriesCollector(
    private val viewModel: OrdersCenterViewModel,
) : FlowCollector<Pair<List<OrderModel>, String>> {

    override suspend fun emit(value: Pair<List<OrderModel>, String>) {
        viewModel.addRideHistories(value.first)
    }
}
