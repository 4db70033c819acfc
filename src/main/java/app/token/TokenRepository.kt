package app.token

import app.account.logout.SaveUser
import app.auth.AuthRepository
import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.User

/**
 * Confirms the code the user typed; when the server signs the user in, the user is kept as every
 * other sign-in path does. A null result means the code was accepted but another step (sign-up)
 * follows.
 */
class TokenRepository(
    private val authRepository: AuthRepository,
    private val saveUser: SaveUser,
) {

    /**
     * isCallResponse tells whether the code came from a robocall rather than an SMS; the session
     * already knows the step it asked for, so the code is sent the same way for both.
     */
    suspend fun execute(confirmation: Confirmation, isCallResponse: Boolean): User? =
        authRepository.confirm(confirmation)?.also { saveUser.coroutine(it) }

    data class Confirmation(
        val phoneNumber: PhoneNumber,
        val confirmationCode: String,
        val deviceInfo: DeviceInfo,
        val id: String,
        val captchaCode: String,
    )
}
