/*
 * Asks the user repository to resend email verification for the given address.
 */
package app.account.logout

import app.navigation.routes4.UserRepository

class ResendEmailVerificationUseCase(
    private val userRepository: UserRepository
) {
    suspend fun execute(email: String) {
        userRepository.resendEmailVerification(email)
    }
}
