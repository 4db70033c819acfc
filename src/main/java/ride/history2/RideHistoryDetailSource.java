/*
 * Loads the RideHistoryDetail for a ride id through a Kotlin suspend function that takes a
 * Continuation.
 */
package ride.history2;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.RideHistoryDetail;

public interface RideHistoryDetailSource {
    Object execute_W0SeKiU(String rideId, Continuation<? super RideHistoryDetail> continuation);
}
