package app.ride.schedule

import taxi.tap30.passenger.domain.entity.Ride

/**
 * Keeps the in-ride background work in step with the active ride.
 */
interface RideScheduler {
    fun schedule(bundle: Ride)

    fun cancel()
}
