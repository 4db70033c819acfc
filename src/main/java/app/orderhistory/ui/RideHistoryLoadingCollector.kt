/*
 * Passes each ride history loading flag straight to the orders center view model.
 */
package app.orderhistory.ui

import kotlinx.coroutines.flow.FlowCollector

class RideHistoryLoadingCollector(
    private val viewModel: OrdersCenterViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.rideHistoryIsLoading(value)
    }
}
