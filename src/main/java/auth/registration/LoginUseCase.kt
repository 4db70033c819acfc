/*
 * Asks the repository to log in with the raw phone number string and the chosen OTP option.
 */
package auth.registration

import app.auth.AuthRepository
import app.auth.LoginResponse
import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.OTPOption

class LoginUseCase(private val registrationRepository: AuthRepository) {

    /**
     * A null captcha status is sent as an empty string through orEmpty.
     */
    suspend fun execute(
        phoneNumber: PhoneNumber,
        option: OTPOption,
        reCaptchaUtilStatus: String? = null
    ): LoginResponse =
        registrationRepository.login(
            phoneNumber = phoneNumber.phoneNumber,
            otpOption = option,
            captchaToken = reCaptchaUtilStatus.orEmpty()
        )

}
