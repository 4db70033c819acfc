/*
 * Runs the repository's pre-login call and returns its Result unchanged.
 */
package auth.registration

import app.auth.AuthRepository
import app.auth.PreLoginResponse

class PreLoginRegisterUseCase(private val registrationRepository: AuthRepository) {
    suspend fun execute(): Result<PreLoginResponse> = registrationRepository.preLogin()
}
