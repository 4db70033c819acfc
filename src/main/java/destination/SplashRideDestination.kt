/*
 * Turns the current ride, if there is one, into a splash destination. canHaveDestination is true
 * only for a ride that exists and is in one of four active statuses. For FINDING_DRIVER,
 * getDestination picks PrebookedRide when the ride has a prebook id and FindingDriver when it does
 * not. DRIVER_ASSIGNED, DRIVER_ARRIVED and ON_BOARD all lead to InRide.
 */
package destination

import app.ride.getPreBookId
import app.splash.Destination
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

internal class SplashRideDestination(private val splashNullableDestinationDataCheck: DataChecker<Ride>) :
    AbstractDestinationHandler<Destination>() {
    // Only rides that are still in progress lead to a ride destination.
    override fun canHaveDestination(): Boolean = if(splashNullableDestinationDataCheck.canHandleDestination()) {
        when (splashNullableDestinationDataCheck.getData().status) {
            RideStatus.FINDING_DRIVER,
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD,
                -> true

            else -> false
        }
    } else false

    /**
     * getData throws when no ride is held, so call this only after canHaveDestination; the Home
     * branch is reached only when that check was skipped.
     */
    override fun getDestination(): Destination = splashNullableDestinationDataCheck.getData().let { ride ->
        when (ride.status) {
            RideStatus.FINDING_DRIVER -> when (ride.getPreBookId()) {
                null -> Destination.FindingDriver(ride)
                else -> Destination.PrebookedRide(ride)
            }

            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD,
                -> Destination.InRide

            else -> Destination.Home
        }
    }


}
