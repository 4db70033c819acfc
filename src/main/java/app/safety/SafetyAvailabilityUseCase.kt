/*
 * Emits, for each ride, whether the cached preview config marks a service category matching the
 * ride's service key as safety-available.
 */
package app.safety

import app.ride.state2.RidePreviewConfigHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase

class SafetyAvailabilityUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder
) {

    /**
     * Null rides are dropped, so nothing is emitted until a ride exists; a missing config or no
     * matching category key yields false.
     */
    fun execute(): Flow<Boolean> = getRideUseCase.getRide()
        .filterNotNull()
        .map { ride ->

            val availableSafetyInService = ridePreviewConfigDataStore.getConfig()
                ?.serviceCategories
                ?.filterKeys {
                    it == ride.serviceKey
                }
                ?.values
                ?.any {
                    it.safetyAvailability
                }
                ?: false

            availableSafetyInService

        }


}
