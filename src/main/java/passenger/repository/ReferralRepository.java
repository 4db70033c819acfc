/*
 * Suspending referral calls: the passenger's referral info, one page of referred users, and
 * referring a driver by phone and name.
 */
package passenger.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo;
import taxi.tap30.passenger.domain.entity.ReferredUser;

public interface ReferralRepository {
    Object getPassengerReferralInfo(Continuation<? super PassengerReferralInfo> continuation);

    /**
     * page selects which slice of referred users to return. The page size is set by the
     * implementation.
     */
    Object getReferredUsers(int page, Continuation<? super List<ReferredUser>> continuation);

    Object referDriver(String phoneNumber, String fullName, Continuation<? super Unit> continuation);
}
