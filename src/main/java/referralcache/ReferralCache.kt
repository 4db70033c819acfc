package referralcache

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

/**
 * The passenger's referral info kept between screens; null until it was fetched.
 */
interface ReferralCache {
    fun get(): PassengerReferralInfo?

    fun set(referralInfo: PassengerReferralInfo)

    fun clear()
}
