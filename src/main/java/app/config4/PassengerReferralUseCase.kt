/*
 * Serves the referral-info use case by handing the call straight to the repository's passenger
 * lookup, with no caching or mapping.
 */
package app.config4

import app.state4.ReferralRepository
import passenger.referral.GetReferralInfoUseCase
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

class PassengerReferralUseCase(
    private val driverReferralRepository: ReferralRepository
) : GetReferralInfoUseCase {
    override suspend fun execute(): PassengerReferralInfo {
        return driverReferralRepository.getPassengerReferralInfo()
    }
}
