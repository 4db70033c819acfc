/*
 * Specializes ValueCache for a Ride. The Kotlin Deprecated annotation directs callers to
 * GetRideUseCase instead.
 */
package app.ride.cache;

import kotlin.Deprecated;

import taxi.tap30.passenger.domain.entity.Ride;

@Deprecated(message = "Do not use this as it is highly deprecated." +
        " Please use GetRideUseCase to get a ride.")
public final class RideCache extends ValueCache<Ride> {
}
