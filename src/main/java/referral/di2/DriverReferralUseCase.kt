/*
 * Passes a driver's phone number and a receiver name to the referral repository.
 */
package referral.di2

import app.state4.ReferralRepository

class DriverReferralUseCase(
    private val driverReferralRepository: ReferralRepository,
) {
    suspend fun referDriver(driverPhoneNumber: String, receiverName: String) {
        driverReferralRepository.referDriver(driverPhoneNumber, receiverName)
    }
}
