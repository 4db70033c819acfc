/*
 * Suspending fetch of the urgent-ride price for a given ride id.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.UrgentRidePrice;

public interface UrgentPriceRepository {
    Object getUrgentPriceForRide_W0SeKiU(String rideId, Continuation<? super UrgentRidePrice> continuation);
}
