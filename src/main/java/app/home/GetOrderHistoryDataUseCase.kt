/*
 * Exposes the repository's order-history StateFlow unchanged, holding a nullable list of orders
 * for observers.
 */
package app.home

import app.order.model.OrderModel
import repository.OrderHistoryRepository
import kotlinx.coroutines.flow.StateFlow as y0_2

class GetOrderHistoryDataUseCase(private val repository: OrderHistoryRepository) {
    operator fun invoke(): y0_2<List<OrderModel>?> {
        return repository.orderHistoryData
    }
}
