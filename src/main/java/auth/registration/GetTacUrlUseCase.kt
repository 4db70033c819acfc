/*
 * Returns the repository's current TacInfo, which may be null.
 */
package auth.registration

import app.auth.AuthRepository
import taxi.tap30.passenger.domain.entity.TacInfo

class GetTacUrlUseCase(
    private val registrationRepository: AuthRepository
) {

    fun execute(): TacInfo? = registrationRepository.tacUrl

}
