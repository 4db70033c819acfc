/*
 * Suspend call that takes a boolean flag and a string, and resumes with a Ride.
 */
package ride.request;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Ride;

public interface RideRequestSubmitter {
    Object submit_EL_VXLI(boolean flag, String value, Continuation<? super Ride> continuation);
}
