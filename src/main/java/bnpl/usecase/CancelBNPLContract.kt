/*
 * Cancels the BNPL contract through the repository, then runs the injected action, in that order.
 */
package bnpl.usecase

import bnpl.BnplRepository
import payment.directdebit.ActionExecutor

class CancelBNPLContract (
    private val bnplRepository: BnplRepository,
    private val fetchPaymentSettingUseCase: ActionExecutor
) {
    suspend operator fun invoke() {
        bnplRepository.cancelContract()
        fetchPaymentSettingUseCase.execute()
    }
}
