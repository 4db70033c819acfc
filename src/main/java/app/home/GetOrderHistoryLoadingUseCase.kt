/*
 * Returns the repository's Boolean loading StateFlow for order history, unchanged, for callers to
 * observe.
 */
package app.home

import repository.OrderHistoryRepository
import kotlinx.coroutines.flow.StateFlow as y0_2

class GetOrderHistoryLoadingUseCase(private val repository: OrderHistoryRepository) {
    operator fun invoke(): y0_2<Boolean> {
        return repository.orderHistoryLoading
    }
}
