/*
 * Reads and sends referral data through ReferralApi and maps the responses to domain entities.
 * Passenger referral info is memoized after the first successful call, so later calls on this
 * instance skip the network. Referred users are requested per page on every call.
 */
package announcement

import app.state4.ReferralRepository
import ride.notification.toPassengerReferralInfo
import ride.notification.toReferredUser
import taxi.tap30.api.ReferDriverRequestDto
import taxi.tap30.api.ReferralApi
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser

class RemoteDriverReferralRepository(
    private val referralApi: ReferralApi
) : ReferralRepository {

    private var cachedPassengerReferralInfo: PassengerReferralInfo? = null

    override suspend fun getPassengerReferralInfo(): PassengerReferralInfo {
        // A failed request throws before anything is cached, so the next call tries the network
        // again.
        return if (cachedPassengerReferralInfo != null) cachedPassengerReferralInfo!!
        else referralApi.getPassengerReferralInfo().data.passengerReferralInfo.toPassengerReferralInfo().also {
            cachedPassengerReferralInfo = it
        }
    }

    override suspend fun getReferredUsers(page: Int): List<ReferredUser> {
        return referralApi.getReferredUsers(page).data.referredUsers.map { it.toReferredUser() }
    }

    override suspend fun referDriver(name: String, phone: String) {
        referralApi.referDriver(
            ReferDriverRequestDto(
                phone,
                name
            )
        )
    }
}
