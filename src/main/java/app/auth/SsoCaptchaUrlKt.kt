/*
 * Returns the error's captchaUrl only if the first given step needs a captcha. Later steps are
 * ignored, and no steps gives null.
 */
package app.auth

import taxi.tap30.passenger.feature.auth.AuthenticationStepKeyDto
import taxi.tap30.passenger.feature.auth.SsoErrorDto

fun SsoErrorDto.getCaptchaUrlForThisStep(vararg nextStep: AuthenticationStepKeyDto): String? {
    return nextStep.firstOrNull()?.let { step ->
        takeIf { nextStepKeysRequiringCaptcha.contains(step) }
    }?.captchaUrl
}
