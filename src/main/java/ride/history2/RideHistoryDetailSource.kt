package ride.history2

import taxi.tap30.passenger.domain.entity.RideHistoryDetail

/**
 * Suspending lookup of one ride's history detail, keyed by its ride id.
 */
interface RideHistoryDetailSource {
    suspend fun execute(id: String): RideHistoryDetail
}
