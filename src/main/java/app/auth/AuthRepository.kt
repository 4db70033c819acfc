package app.auth

import kotlin.Result
import kotlin.Unit

import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.TacInfo
import taxi.tap30.passenger.domain.entity.User
import app.token.TokenRepository
import app.auth.LoginResponse
import app.auth.PreLoginResponse

interface AuthRepository {
    suspend fun confirm(confirmation: TokenRepository.Confirmation): User?

    val tacUrl: TacInfo?

    val isUserRegistered: Boolean

    suspend fun login(phoneNumber: String, otpOption: OTPOption, captchaToken: String): LoginResponse

    fun logout()

    /**
     * Methods returning a Result report failure inside the Result. In contrast, confirm, signUp
     * and login hand back their value directly.
     */
    suspend fun preAuth(token: String): Result<Unit>

    suspend fun preLogin(): Result<PreLoginResponse>

    suspend fun signUp(profile: Profile): User
}
