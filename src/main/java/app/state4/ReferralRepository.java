/*
 * Suspending referral calls: load the passenger's referral info, refer a driver from a ride using
 * the passenger's code, and page through referred users by page number.
 */
package app.state4;

import java.util.List;

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo;
import taxi.tap30.passenger.domain.entity.ReferredUser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReferralRepository {
    Object getPassengerReferralInfo(final Continuation<? super PassengerReferralInfo> $completion);

    Object referDriver(
        final String rideId,
        final String passengerCode,
        final Continuation<? super Unit> continuation
    );

    Object getReferredUsers(
        final int pageNumber,
        final Continuation<? super List<ReferredUser>> $completion
    );
}
