/*
 * Loads one ride's history detail from the repository and adds the title and icon of its service
 * category, taken from the cached ride-preview config.
 */
package app.ridehistory.usecase

import app.ride.state2.RidePreviewConfigHolder
import ride.history.mapper.toRideHistoryDetail
import ride.history2.RideHistoryDetailSource
import ridehistory.data.RideHistoryRepository
import taxi.tap30.passenger.domain.entity.RideHistoryDetail

class GetRideHistoryDetailsImpl(
    private val rideHistoryRepository: RideHistoryRepository,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder
) :
    RideHistoryDetailSource {
    override suspend fun execute(id: String): RideHistoryDetail {
        val detail = rideHistoryRepository.getRideHistoryDetail(id)
        // If no config is cached or the detail's service key has no category, title and icon fall
        // back to empty strings below.
        val serviceConfig = ridePreviewConfigDataStore.config?.serviceCategories?.get(detail.serviceKey)
        return detail.toRideHistoryDetail(
            serviceConfig?.title ?: "",
            serviceConfig?.iconUrl ?: ""
        )
    }
}
