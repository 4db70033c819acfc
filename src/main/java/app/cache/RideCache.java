/*
 * Holds a Ride with behavior wholly from BaseCache; the annotation directs callers elsewhere.
 */
package app.cache;

import l30.e_2;

import taxi.tap30.passenger.domain.entity.Ride;

@e_2(message = "Do not use this as it is highly deprecated. Please use GetRideUseCase to get a ride.")
public final class RideCache extends BaseCache<Ride> {
}
