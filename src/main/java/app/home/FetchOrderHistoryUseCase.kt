/*
 * Passes the given category to the order-history repository's fetch, suspending until it finishes.
 */
package app.home

import repository.OrderHistoryRepository

class FetchOrderHistoryUseCase(private val repository: OrderHistoryRepository) {
    suspend operator fun invoke(category: String) {
        repository.fetchOrderHistory(category)
    }
}
