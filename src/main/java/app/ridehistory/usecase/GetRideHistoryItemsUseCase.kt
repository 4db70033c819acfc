/*
 * Fetches one page of finished and cancelled rides, filtered by a gateway chosen from the app
 * service type. A type passed by the caller wins; otherwise the provider's current type is read.
 */
package app.ridehistory.usecase

import app.service.AppServiceProvider
import kotlinx.coroutines.CoroutineScope
import ridehistory.data.RideHistoryRepository
import taxi.tap30.api.RideStatusFilterDto
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.RideHistory

class GetRideHistoryItemsUseCase(
    private val rideHistoryRepository: RideHistoryRepository,
    private val applicationTypeUseCase: AppServiceProvider
) {

    suspend fun get(page: Int, scope: CoroutineScope, type: AppServiceType? = null): List<RideHistory> {

        val defaultStatuses =
            listOf(RideStatusFilterDto.Finished, RideStatusFilterDto.Cancelled)
        // Every branch shares the page, the fixed limit of 15 and the status filter; only the
        // gateway name varies, and null means no gateway filter.
        val fetchRideHistory: suspend (Gateway?) -> List<RideHistory> =
            { gateway: Gateway? ->
                rideHistoryRepository.getRideHistory(
                    page = page,
                    limit = 15,
                    gateway?.name,
                    defaultStatuses
                )
            }

        // The provider is asked only when type is null, and its current value is read once rather
        // than observed.
        val filterType = type ?: applicationTypeUseCase.execute(scope).value

        // As an expression this when must be exhaustive, so a new service type cannot compile
        // until it is mapped here.
        return when (filterType) {
            AppServiceType.Tile.InterCity -> fetchRideHistory(Gateway.INTER_CITY)
            AppServiceType.Tile.Cab -> fetchRideHistory(Gateway.CAB)
            AppServiceType.Tile.Delivery -> fetchRideHistory(Gateway.DELIVERY)
            AppServiceType.Tile.Pakro -> fetchRideHistory(Gateway.PAKRO)
            AppServiceType.Tile.Prebook -> fetchRideHistory(Gateway.PREBOOK_TEST)
            // Others, Calbevan and every Grid type share the unfiltered history.
            AppServiceType.Tile.Others -> fetchRideHistory(null)
            AppServiceType.Tile.Calbevan -> fetchRideHistory(null)
            is AppServiceType.Grid -> fetchRideHistory(null)
        }
    }
}
