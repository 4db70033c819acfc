package ridehistory.data

import ride.history.mapper.toRideHistory
import taxi.tap30.api.RideApi
import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.api.RideStatusFilterDto
import taxi.tap30.passenger.domain.entity.RideHistory

/**
 * Data-layer implementation of [RideHistoryRepository] backed by the remote [RideApi].
 *
 * Fetches the ride history list and a ride's detail from the server.
 * List entries are converted from API DTOs into domain models.
 */
class RemoteRideHistoryRepository(
    private val rideApi: RideApi
) : RideHistoryRepository {

    override suspend fun getRideHistory(
        page: Int,
        limit: Int,
        sort: String?,
        statusFilters: List<RideStatusFilterDto>?
    ): List<RideHistory> {
        // Filter keys go out as one comma-separated string; null filters stay null, while an empty
        // list becomes an empty string.
        val filterString = statusFilters?.joinToString(",") { it.key }
        val response = rideApi.getRideHistory(
            limit = limit,
            page = page,
            gateway = sort.orEmpty(),
            statuses = filterString
        )
        return response.data.rides.map { it.toRideHistory() }
    }

    /**
     * Unlike the list call, the detail is returned as the API DTO, without mapping to a domain
     * model.
     */
    override suspend fun getRideHistoryDetail(rideId: String): RideHistoryDetailDto {
        val response = rideApi.getRideHistoryDetail(rideId)
        return response.data.ride
    }
}
