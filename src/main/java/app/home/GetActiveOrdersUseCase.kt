/*
 * Hands callers the repository's active-orders StateFlow as is, so they observe the same nullable
 * value it publishes.
 */
package app.home

import app.order.model.ActiveOrders
import repository.ActiveOrderRepository
import kotlinx.coroutines.flow.StateFlow as y0_2

class GetActiveOrdersUseCase(private val repository: ActiveOrderRepository) {
    operator fun invoke(): y0_2<ActiveOrders?> {
        return repository.activeOrders
    }
}
