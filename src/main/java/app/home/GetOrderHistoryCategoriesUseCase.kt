/*
 * Returns the repository's order-history categories StateFlow directly; each value is a Resource
 * wrapping a nullable category list, so callers observe state instead of fetching.
 */
package app.home

import app.order.model.OrderCategoryModel
import repository.OrderHistoryRepository
import app.resource.Resource
import kotlinx.coroutines.flow.StateFlow as y0_2

class GetOrderHistoryCategoriesUseCase(private val repository: OrderHistoryRepository) {
    operator fun invoke(): y0_2<Resource<List<OrderCategoryModel>?>> {
        return repository.orderHistoryCategories
    }
}
