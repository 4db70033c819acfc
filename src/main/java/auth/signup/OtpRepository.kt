package auth.signup

import app.account.logout.SaveUser
import app.auth.AuthRepository
import taxi.tap30.passenger.domain.entity.Profile
import usecase.SuspendRideUseCase

/**
 * Sign-up after the code was confirmed: sends the new [Profile] and keeps the user that the server
 * hands back, as every other sign-in path does.
 */
class OtpRepository(
    private val authRepository: AuthRepository,
    private val saveUser: SaveUser,
) : SuspendRideUseCase<Profile, Unit>() {

    override suspend fun coroutine(input: Profile) {
        saveUser.coroutine(authRepository.signUp(input))
    }
}
