/*
 * Converts a loaded ride history into order models paired with the given category's key, or
 * returns null when the history is not ready. Each ride is mapped using the context, the resource
 * strings and the service-key icon data from the same state.
 */
package app.orderhistory.ui

import android.content.Context
import app.order.model.OrderModel
import app.orderhistory.category.CategoryUiModel
import app.paging.isLoaded
import app.resources.ResourceStrings
import ridehistory.PrebookRideViewModel

class OrderModelsMapper(
    private val context: Context,
    private val resourceStrings: ResourceStrings,
) {
    // Yields nothing until the ride history has finished loading.
    operator fun invoke(
        rideHistoryState: PrebookRideViewModel.State,
        category: CategoryUiModel,
    ): Pair<List<OrderModel>, String>? {

        return if (rideHistoryState.rideHistory.isLoaded) {
            // Null data yields null rather than an empty list, even after loading has finished.
            rideHistoryState.rideHistory.data
                ?.map { ride ->
                    ride.toOrderModel(
                        context,
                        resourceStrings,
                        rideHistoryState.serviceKeysWithIcon
                    )
                }?.let {
                    Pair(it, category.key)
                }
        } else {
            null
        }

    }
}
