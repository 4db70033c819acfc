package repository

import app.order.model.OrderCategoryModel
import app.order.model.OrderModel
import app.resource.Resource
import kotlinx.coroutines.flow.StateFlow

/**
 * The paged order history of the orders center, filtered by category.
 */
interface OrderHistoryRepository {
    val orderHistoryData: StateFlow<List<OrderModel>?>
    val orderHistoryLoading: StateFlow<Boolean>
    val orderHistoryCategories: StateFlow<Resource<List<OrderCategoryModel>>>

    suspend fun fetchOrderHistory(category: String?)
}
