package ridehistory.data

import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.api.RideStatusFilterDto
import taxi.tap30.passenger.domain.entity.RideHistory

/**
 * The user's past rides: one page of the history list, and one ride's detail.
 */
interface RideHistoryRepository {
    suspend fun getRideHistory(
        page: Int,
        limit: Int,
        sort: String?,
        statusFilters: List<RideStatusFilterDto>?,
    ): List<RideHistory>

    suspend fun getRideHistoryDetail(rideId: String): RideHistoryDetailDto
}
