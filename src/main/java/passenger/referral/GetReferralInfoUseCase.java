/*
 * Kotlin suspend-style call for PassengerReferralInfo: the Object returned is either the result or
 * the coroutine suspension marker.
 */
package passenger.referral;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo;

public interface GetReferralInfoUseCase {

    Object execute(Continuation<? super PassengerReferralInfo> continuation);
}
