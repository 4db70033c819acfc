package passenger.referral

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

interface GetReferralInfoUseCase {
    /**
     * Yields PassengerReferralInfo through the continuation; the return value itself is untyped.
     */
    suspend fun execute(): PassengerReferralInfo
}
