/*
 * Reports whether the user still needs SSN authorization: it loads the profile and returns true
 * only when the SSN verification status is NOT_CHECKED, and false for any other status.
 */
package profile.ssn

import app.account.logout.GetProfileInteractor
import app.ssn.state.UnauthorizedSync
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus

class SsnAuthorizationUseCase(
  private val getProfile: GetProfileInteractor
) : UnauthorizedSync {

  override suspend fun syncUnauthorized(): Boolean {
    val profile: Profile = getProfile.coroutine(Unit)
    return if (profile.ssnVerificationStatus != SsnVerificationStatus.NOT_CHECKED) {
      false
    } else true
  }

}
