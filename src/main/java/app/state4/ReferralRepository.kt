package app.state4

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser

interface ReferralRepository {
    suspend fun getPassengerReferralInfo(): PassengerReferralInfo

    /**
     * Both ids are Strings, so argument order is not checked by the compiler.
     */
    suspend fun referDriver(name: String, phone: String)

    /**
     * Paged call returning one page of referred users per pageNumber.
     */
    suspend fun getReferredUsers(page: Int): List<ReferredUser>
}
