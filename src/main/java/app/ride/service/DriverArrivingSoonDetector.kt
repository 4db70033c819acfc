/*
 * Reports arriving soon only when the configured threshold is enabled, the ride is DRIVER_ASSIGNED
 * and the driver estimate is within that threshold.
 */
package app.ride.service

import app.config4.GetAppConfigUseCase
import java.util.concurrent.TimeUnit
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class DriverArrivingSoonDetector(
    private val appConfigUseCase: GetAppConfigUseCase
) {
    fun execute(ride: Ride): Boolean {
        val arrivalTime = ride.location?.driverArrivalEstimation ?: Int.MAX_VALUE
        val arrivingSoonConfig = appConfigUseCase.execute().value?.gallaRoRedesign?.dranoNix

        // The threshold's seconds become whole minutes, so 300 allows estimates up to 5.
        return arrivingSoonConfig?.threshold?.enable == true &&
            ride.status == RideStatus.DRIVER_ASSIGNED &&
            arrivalTime <= TimeUnit.SECONDS.toMinutes(arrivingSoonConfig.threshold.value.toLong())
    }
}
