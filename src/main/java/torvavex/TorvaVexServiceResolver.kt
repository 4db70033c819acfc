package torvavex

import app.ride.state2.TorvaVexConfigHolder
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.Ride

class TorvaVexServiceResolver(
    private val torvaVexConfigDataStore: TorvaVexConfigHolder,
    private val sendRideCategoryNotFoundErrorEventUseCase: RideCategoryNotFoundLogger,
) {
    operator fun get(ride: Ride): TorvaVexServiceConfig {
        // Throws NullPointerException when no config is loaded yet.
        val config = torvaVexConfigDataStore.config!!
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
