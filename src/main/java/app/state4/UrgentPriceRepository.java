/*
 * Suspending lookup of the urgent price for one ride, identified by its id.
 */
package app.state4;

import taxi.tap30.passenger.domain.entity.UrgentRidePrice;

import kotlin.coroutines.Continuation;

public interface UrgentPriceRepository {
    Object getUrgentPriceForRide_W0SeKiU(
        final String rideId,
        final Continuation<? super UrgentRidePrice> continuation
    );
}
