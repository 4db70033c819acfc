/*
 * Decides whether a ride may be offered as urgent: its service must enable the urgent feature, the
 * app config must enable urgent rides, and the ride must not already carry an urgent tag.
 */
package finding.guide

import app.config8.AppConfigRepository
import app.state3.CoreServiceProvider
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag

/**
 * Implementation of [IsUrgentRideAllowedUseCase] that checks if ride is allowed to be urgent
 * */
class IsUrgentRideAllowedUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val getCurrentCoreService: CoreServiceProvider,
) {
    fun execute(ride: Ride): Boolean {
        val features = getCurrentCoreService.invoke()
            ?.services
            ?.get(ride.serviceKey)
            ?.featuresConfig
        // Rides with more than one destination read the multi-destination feature map, and one or
        // zero destinations read the single-destination map; any missing link gives false.
        val isRideHasUrgentFeature = if (ride.destinations.size > 1) {
            features?.multiDestination?.get("URGENT")?.isEnable
        } else {
            features?.singleDestination?.get("URGENT")?.isEnable
        } ?: false
        return isRideHasUrgentFeature &&
                (appConfigDataStore.currentAppConfig?.urgentConfig?.enabled ?: false) &&
                !ride.hasUrgentTag
    }

    /**
     * Checks whether this ride carries an urgent tag.
     */
    private val Ride.hasUrgentTag: Boolean
        get() = (this.tags ?: emptyList()).any { it is RideTag.Urgent }
}
