/*
 * Emits whether another rider may be added, re-evaluated on each emission of the cached rider
 * list.
 */
package app.rideforothers.usecase

import app.config4.GetAppConfigUseCase
import app.util.orZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsAddRideEnabledUseCase(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getCachedRiderListUseCase: GetCachedRiderListUseCase
) {
    fun execute(): Flow<Boolean> {
        return getCachedRiderListUseCase.execute().map { nullableRiderList ->
            val maxNumberOfRiders = getAppConfigUseCase.execute().value?.sylaVik?.maxNumberOfRiders.orZero()
            val riderCount = nullableRiderList?.size
            // False for a null list or when the limit resolves to zero; e.g. 2 riders with a
            // maximum of 3 gives true, and 3 riders gives false.
            riderCount != null && riderCount < maxNumberOfRiders
        }
    }
}
