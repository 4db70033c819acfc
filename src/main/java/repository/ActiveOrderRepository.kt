package repository

import app.order.model.ActiveOrders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrderDto

/**
 * The user's active orders (the super-app activity widget): fetched once, polled while the home
 * shows, and updated one order at a time from pushes.
 */
interface ActiveOrderRepository {
    val activeOrders: StateFlow<ActiveOrders>

    suspend fun fetchActiveOrders()

    fun startPolling(scope: CoroutineScope, interval: Long)

    fun stopPolling()

    fun updateActiveOrder(dto: ActiveOrderDto)
}
