/*
 * Keeps the current active orders in a StateFlow fed from two sources: full fetches from the API,
 * run once or in a polling loop, and single-order pushes through updateActiveOrder. Both paths
 * compare updatedAtEpoch so an older copy of an order does not replace a newer one. Both also map
 * DTOs against the current state, so statusChanged reflects the last status seen. stopPolling
 * cancels the loop and clears the job so startPolling can launch it again.
 */
package orderHistory.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.order.model.ActiveOrders
import remote.ActiveOrderApi
import repository.ActiveOrderRepository
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrderDto

class ActiveOrderRepositoryImp(
    private val api: ActiveOrderApi,
) : ActiveOrderRepository {

    private val mutableActiveOrders: MutableStateFlow<ActiveOrders> =
        MutableStateFlow(ActiveOrders(emptyList()))
    override val activeOrders: StateFlow<ActiveOrders> =
        mutableActiveOrders
            .asStateFlow()
    private var pollingJob: Job? = null

    override suspend fun fetchActiveOrders() {
        // Snapshot taken before the network call; anything in state afterwards that is not in it
        // arrived through a push during the request.
        val before = mutableActiveOrders.value
        val dto = api.getActiveOrders().data
        // update may run this lambda more than once if the state changes concurrently, so the
        // merge is recomputed from current each time.
        mutableActiveOrders.update { current ->
            val data: ActiveOrders =
                dto.toDomain(
                    oldData = current
                )
            // Orders pushed while the request was in flight are kept when newer or missing.
            val pushed = current.activeOrders.filter { it !in before.activeOrders }
            // Example: order A was 100 before, a push set it to 150 and the server returns 120, so
            // the pushed 150 is kept; had the server returned 200, its copy wins.
            val merged = data.activeOrders.map { order ->
                pushed.find { it.id == order.id && it.updatedAtEpoch > order.updatedAtEpoch } ?: order
            }
            // Pushed orders the server did not return are appended after the server list, so a
            // just-pushed order survives until a later fetch.
            data.copy(activeOrders = merged + pushed.filter { p -> merged.none { it.id == p.id } })
        }
    }

    override fun startPolling(
        scope: CoroutineScope,
        interval: Long,
    ) {
        // A second call while a loop is running is ignored, even with a different scope or
        // interval.
        if (pollingJob?.isActive == true) return

        pollingJob =
            scope.launch {
                while (isActive) {
                    // A failed fetch is logged and polling goes on
                    try {
                        fetchActiveOrders()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A cancellation thrown inside the fetch is caught above too, but this delay
                    // then throws because the job is cancelled, which ends the loop.
                    delay(interval)
                }
            }
    }

    override fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun updateActiveOrder(dto: ActiveOrderDto) {
        val currentListState = mutableActiveOrders.value
        val existingOrder = currentListState.activeOrders.find { it.id == dto.id }

        val updatedOrders =
            when {
                existingOrder == null -> {
                    // An unknown id is appended with no previous state, so it is marked as status
                    // changed.
                    currentListState.activeOrders + dto.toDomain(null)
                }

                else -> {
                    // Only replace an order with a newer version of itself
                    currentListState.activeOrders.map { currentOrder ->
                        if (
                            currentOrder.id == dto.id &&
                            TimeEpoch(dto.updatedAtEpoch.toLong()) > currentOrder.updatedAtEpoch
                        ) {
                            // For example, a stored updatedAtEpoch of 100 and a push carrying 100
                            // or 90 leaves the order untouched, while 110 replaces it.
                            dto.toDomain(
                                oldData = currentOrder,
                            )
                        } else {
                            currentOrder
                        }
                    }
                }
            }

        mutableActiveOrders.value = currentListState.copy(activeOrders = updatedOrders)
    }

}
