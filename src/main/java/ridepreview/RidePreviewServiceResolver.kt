package ridepreview

import app.ride.state2.RidePreviewConfigHolder
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.domain.entity.Ride

class RidePreviewServiceResolver(
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    private val sendRideCategoryNotFoundErrorEventUseCase: RideCategoryNotFoundLogger,
) {
    operator fun get(ride: Ride): RidePreviewServiceConfig {
        // Throws NullPointerException when no config is loaded yet.
        val config = ridePreviewConfigDataStore.config!!
        return config.serviceCategories[ride.serviceKey] ?: run {
            val message =
                "Category not found | serviceKey: ${ride.serviceKey} | categories: ${config.serviceCategories}"
            // Logged before throwing, so the missing key and the known categories are recorded
            // even though error() throws IllegalStateException.
            sendRideCategoryNotFoundErrorEventUseCase.execute(
                message
            )
            error(message)
        }
    }
}
