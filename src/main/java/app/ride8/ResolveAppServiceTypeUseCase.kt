/*
 * Maps a ride to its service tile, checking rules in order: no ride gives null, then Pakro, then
 * InterCity, then a lookup of the service category.
 */
package app.ride8

import androidx.compose.runtime.internal.StabilityInferred
import app.config8.AppConfigRepository
import app.state3.ServiceCategories
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideProvider
import taxi.tap30.passenger.domain.entity.RideTag

@StabilityInferred(parameters = 0)
class ResolveAppServiceTypeUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val getAllRideServices: ServiceCategories
) {
    fun execute(rideEntity: Ride?): AppServiceType? {
        if (rideEntity == null)
            return null

        // A missing config or pakro section counts as disabled, so a PAKRO ride then falls through
        // to the later checks.
        val isPakronEnabled = appConfigDataStore
            .getCurrentAppConfig()?.pakroConfig?.enable == true
        if (rideEntity.provider == RideProvider.PAKRO && isPakronEnabled) {
            return AppServiceType.Tile.Pakro
        }

        // The config is read again here; a null config or null tags means the InterCity rule is
        // skipped.
        val isRideInterCity = appConfigDataStore.getCurrentAppConfig()?.intercityConfig?.enable ?: false
        if (isRideInterCity &&
            rideEntity.tags?.any {
                it is RideTag.InterCity
            } == true
        )
            return AppServiceType.Tile.InterCity

        // An unknown serviceKey yields null, and any category other than "DELIVERY" becomes Cab,
        // for example "CAR" gives Cab.
        return with(getAllRideServices.getSelectServiceCategory(rideEntity.serviceKey)) {
            when {
                this == null -> null
                this == "DELIVERY" -> AppServiceType.Tile.Delivery
                else -> AppServiceType.Tile.Cab
            }
        }
    }
}
