/*
 * Activates BNPL for the given code and method through the repository, then runs the injected
 * action and returns the activation response unchanged.
 */
package app.ridepayment

import app.activation.ActivationResponse
import app.activation.PromotionApplier
import payment.directdebit.ActionExecutor
import ride.payment.repository.RidePaymentRepository

class SubmitPaymentPromotionUseCaseImpl(
    private val bnplRepository: RidePaymentRepository,
    private val fetchPaymentSettingUseCase: ActionExecutor,
) : PromotionApplier {

    override suspend fun execute(code: String, method: String): ActivationResponse {
        return bnplRepository.activateBNPL(code, method).also {
            // Runs only after activateBNPL returns without throwing; its own result is ignored.
            fetchPaymentSettingUseCase.execute()
        }
    }
}
