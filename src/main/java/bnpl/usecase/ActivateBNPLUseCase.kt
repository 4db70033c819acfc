/*
 * Activates BNPL through the repository using a request id and recaptcha token, then runs the
 * injected action before returning the activation response.
 */
package bnpl.usecase

import app.activation.ActivationResponse
import bnpl.BnplRepository
import payment.directdebit.ActionExecutor

class ActivateBNPLUseCase(
    private val bnplRepository: BnplRepository,
    private val fetchPaymentSettingUseCase: ActionExecutor
) {
    suspend fun execute(
        requestId: String,
        recaptchaToken: String
    ): ActivationResponse {
        val activateBNPL = bnplRepository.activateBNPL(requestId, recaptchaToken)
        // Runs only after activation returns, so if activation throws, this step is skipped.
        fetchPaymentSettingUseCase.execute()
        return activateBNPL
    }
}
