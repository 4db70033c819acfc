package ride.deafness

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Keeps, per ride, whether its driver is hearing impaired and whether the hearing-impaired
 * (InRide) notice was already shown, so the notice is shown once per ride.
 */
class UpdateRideDriverDeafness {
    private val hearingImpairedRides = mutableSetOf<RideId>()
    private val shownNotificationRides = mutableSetOf<RideId>()

    /**
     * Called on every ride update: records whether the assigned driver is hearing impaired.
     */
    @Synchronized
    fun execute(ride: Ride) {
        if (ride.driver?.profile?.hearingImpaired == true) {
            hearingImpairedRides.add(ride.id)
        } else {
            hearingImpairedRides.remove(ride.id)
        }
    }

    @Synchronized
    fun shouldShowInRideNotification(ride: Ride): Boolean {
        execute(ride)
        return ride.id in hearingImpairedRides && ride.id !in shownNotificationRides
    }

    @Synchronized
    fun shownInRideNotification(rideId: RideId) {
        shownNotificationRides.add(rideId)
    }

    /**
     * A cancelled ride needs no notice any more; its records are dropped.
     */
    @Synchronized
    fun rideCancelled(rideId: RideId) {
        hearingImpairedRides.remove(rideId)
        shownNotificationRides.remove(rideId)
    }
}
