/*
 * Returns the category config for a key, or null when the config, its categories or the key are
 * absent; it never throws.
 */
package app.ridepreview

import app.ride.state2.RidePreviewConfigHolder as RidePreviewConfigDataStore
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig

internal class RidePreviewServiceFinder(
    private val ridePreviewConfigDataStore: RidePreviewConfigDataStore
) {

    fun execute(serviceKey: String): RidePreviewServiceConfig? {
        // Map keys are unique, so at most one entry survives the filter.
        return ridePreviewConfigDataStore.config?.serviceCategories?.filter { (key, _) ->
            key == serviceKey
        }?.values?.firstOrNull()

    }
}
