package app.ride.cache;

import lang.DeprecatedNotice;

import taxi.tap30.passenger.domain.entity.Ride;

/**
 * Marked deprecated; get rides through GetRideUseCase instead of this cache.
 */
@DeprecatedNotice(message = "Do not use this as it is highly deprecated." +
        " Please use GetRideUseCase to get a ride.")
public final class RideCache extends ValueCache<Ride> {
}
