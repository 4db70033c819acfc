/*
 * Computes a one-off snapshot of how near the assigned driver's car is to the passenger. It reads
 * the current ride, the device location and the proximity config synchronously from their stores.
 * It measures two distances with the distance use case: car to device, and car to ride origin. A
 * result is produced only when the car is within the configured limit of the passenger and still
 * farther than the configured distance from the origin, so a car still at the pickup point is not
 * reported.
 */
package app.ride8

import android.location.Location
import app.config8.AppConfigRepository
import geo.distance.GetDistanceUseCase
import app.android.ext.toLatLng as toLatLngFromLocation
import location4.LocationProvider2 as LocationProvider
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class GetDriverProximityUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val userLocationDataStore: LocationProvider,
    private val getLocationsDistance: GetDistanceUseCase,
    private val appConfigDataStore: AppConfigRepository,
) {
    private fun distanceToLocation(carLocation: Coordinates, location: Location) =
        getLocationsDistance.execute(carLocation.toLatLng(), location.toLatLngFromLocation())

    private fun distanceBetween(carLocation: Coordinates, location: Coordinates) =
        getLocationsDistance.execute(carLocation.toLatLng(), location.toLatLng())

    fun execute(): Pair<RideId, DriverProximity>? {
        val currentRide = getRideUseCase.getRide().value
        val currentLocation = userLocationDataStore.getCurrentLocationFlow().value
        val proximityCheckerConfig = appConfigDataStore.currentAppConfig?.driverProximityCheckerConfig

        return when {
            // Any missing input gives null, and only DRIVER_ASSIGNED and DRIVER_ARRIVED rides are
            // measured.
            proximityCheckerConfig == null -> null
            currentLocation == null -> null
            currentRide == null -> null
            currentRide.status != RideStatus.DRIVER_ASSIGNED && currentRide.status != RideStatus.DRIVER_ARRIVED -> null
            // Now that we are sure that all components exist and ride is in proper status.
            else -> {
                val carLocation = currentRide.location?.driverLocation?.toCoordinates()
                if (carLocation == null) {
                    null // don't have car location
                } else {
                    // We are sure car location and everything else exist.
                    val carToOriginDistance =
                        distanceBetween(carLocation, currentRide.origin.location)
                    val distance = distanceToLocation(carLocation, currentLocation)
                    // Both comparisons are strict. With proximityLimit 200 and distanceFromOrigin
                    // 50, a car 150.7 from the passenger and 80 from the origin yields distance
                    // 150 after toInt truncation. A car exactly 200 away gives null.
                    if (distance < proximityCheckerConfig.proximityLimit && carToOriginDistance > proximityCheckerConfig.distanceFromOrigin) {
                        // time is the wall-clock time of this call.
                        currentRide.id to DriverProximity(
                            distance = distance.toInt(),
                            time = System.currentTimeMillis()
                        )
                    } else null
                }
            }
        }
    }
}
