/*
 * Fetches one page of referred users by passing the page number to the referral repository.
 */
package referral.di2

import app.state4.ReferralRepository
import taxi.tap30.passenger.domain.entity.ReferredUser

class ReferredUsersUseCase(
    private val driverReferralRepository: ReferralRepository,
) {
    suspend fun execute(page: Int): List<ReferredUser> {
        return driverReferralRepository.getReferredUsers(page)
    }
}
