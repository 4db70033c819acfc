/*
 * Asks the active-order repository to fetch active orders, suspending until it returns.
 */
package app.home

import repository.ActiveOrderRepository

class FetchActiveOrdersUseCase(private val repository: ActiveOrderRepository) {
    suspend operator fun invoke() {
        repository.fetchActiveOrders()
    }
}
