/*
 * Loads order history page by page for an optional category filter and exposes the accumulated
 * orders, a loading flag and the latest categories as state flows. Each fetch call requests the
 * next page for the current filter, appends its orders and advances the page counter, so callers
 * keep calling it to load more. Changing the filter resets the page, the end marker and the order
 * list. The page, end marker and current category are mutable state shared across calls.
 */
package orderHistory.data

import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.order.model.OrderCategoryModel
import app.order.model.OrderModel
import repository.OrderHistoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import orderHistory.data.api.OrderRetrofitApiV2

class OrderHistoryRepositoryImp(
    private val api: OrderRetrofitApiV2,
) : OrderHistoryRepository {

    private var page: Int = 0
    private var endReached = false
    private var category: String? = null

    /**
     * Null means nothing has loaded yet for the current filter, which is distinct from an empty
     * list.
     */
    private val mutableOrders = MutableStateFlow<List<OrderModel>?>(null)
    override val orderHistoryData: StateFlow<List<OrderModel>?> = mutableOrders.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    override val orderHistoryLoading: StateFlow<Boolean> = mutableLoading

    private val mutableCategories = MutableStateFlow<Resource<List<OrderCategoryModel>>>(Idle)
    override val orderHistoryCategories: StateFlow<Resource<List<OrderCategoryModel>>> = mutableCategories.asStateFlow()

    val isLoading: StateFlow<Boolean>
        get() = orderHistoryLoading

    override suspend fun fetchOrderHistory(category: String?) {
        // Blank text such as an empty string counts as no filter, so it matches null and does not
        // reset paging.
        val requestedCategory = if (category.isNullOrBlank()) null else category
        val shouldResetPagination = requestedCategory != this.category
        if (shouldResetPagination) {
            this.category = requestedCategory
            page = 0
            endReached = false
            mutableOrders.emit(null)
        }

        // A call made while a page is loading, or after an empty page has been seen, does nothing.
        if (mutableLoading.value || endReached) return

        mutableLoading.emit(true)

        try {
            val response = api.getOrderHistory(requestedCategory, page, PAGE_SIZE)
            val orderHistory = response.data.toModel()

            // A page that arrives after the filter changed belongs to the old filter and is dropped;
            // the new filter's first page, skipped while this one loaded, is fetched instead.
            if (requestedCategory != this.category) {
                mutableLoading.emit(false)
                return fetchOrderHistory(this.category)
            }

            val newOrders = mutableOrders.value.orEmpty() + orderHistory.orderHistoryData.orders
            mutableOrders.emit(newOrders)

            // Categories are replaced with each page's list, not merged.
            mutableCategories.emit(Success(orderHistory.categories))

            // An empty page means there is nothing more to load.
            if (orderHistory.orderHistoryData.orders.isEmpty()) {
                endReached = true
            } else {
                page += 1
            }
        } finally {
            mutableLoading.emit(false)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
