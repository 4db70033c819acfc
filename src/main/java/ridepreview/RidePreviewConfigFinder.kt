package ridepreview

import app.ride.state2.RidePreviewConfigHolder
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig

class RidePreviewConfigFinder(
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder
) {
    fun execute(serviceKey: String): RidePreviewServiceConfig? {
        // Returns null when the config, the categories or the key are absent; never throws.
        return ridePreviewConfigDataStore.config?.serviceCategories?.filterKeys { key ->
            key == serviceKey
        }?.values?.firstOrNull()
    }
}
