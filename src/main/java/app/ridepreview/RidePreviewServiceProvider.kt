/*
 * Looks up the service category config for a ride by its service key. When the key is missing, it
 * logs an analytics event and then throws.
 */
package app.ridepreview

import app.ride.state2.RidePreviewConfigHolder as RidePreviewConfigDataStore
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.domain.entity.Ride

internal class RidePreviewServiceProvider(
    private val ridePreviewConfigDataStore: RidePreviewConfigDataStore,
    private val sendRideCategoryNotFoundErrorEventUseCase: CategoryNotFoundLogger
) {

    operator fun get(ride: Ride): RidePreviewServiceConfig {
        // A missing config throws NullPointerException here, before any logging happens.
        val categories = ridePreviewConfigDataStore.config!!.serviceCategories
        val category = categories[ride.serviceKey]

        // error throws IllegalStateException, so the return below only sees a non-null category.
        category ?: "Category not found | serviceKey: ${ride.serviceKey} | categories: $categories".let {
            sendRideCategoryNotFoundErrorEventUseCase.execute(it)
            error(it)
        }

        return category

    }
}
