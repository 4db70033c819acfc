package app.ssn.verify

import app.account.logout.GetProfileInteractor
import app.ridepreview.api.SsnVerificationApi
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.SsnVerificationRequest

/**
 * Sends the national id for verification; on success the profile is fetched again so its
 * verification status is current.
 */
class VerifySsnUseCase(
    private val ssnVerificationApi: SsnVerificationApi,
    private val getProfile: GetProfileInteractor,
) {
    suspend fun execute(ssn: String) {
        ssnVerificationApi.verifySsn(SsnVerificationRequest(ssn))
        getProfile.coroutine(Unit)
    }
}
