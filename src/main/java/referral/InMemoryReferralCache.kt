/*
 * Holds the referral info in one volatile field, so a set on one thread is seen by later gets on
 * any other; clear returns it to null.
 */
package referral

import referralcache.ReferralCache
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

/**
 * [ReferralCache] held in memory for the running process.
 */
class InMemoryReferralCache : ReferralCache {
    @Volatile
    private var referralInfo: PassengerReferralInfo? = null

    override fun get(): PassengerReferralInfo? = referralInfo

    override fun set(referralInfo: PassengerReferralInfo) {
        this.referralInfo = referralInfo
    }

    override fun clear() {
        referralInfo = null
    }
}
