/*
 * Cancels the BNPL contract, then refreshes the promotion payment settings.
 */
package bnpl

import androidx.compose.runtime.internal.StabilityInferred
import bnplrepository.BnplRepository
import payment2.WalletItemType as PaymentSettingType
import payment.FetchPaymentSettingUseCase

@StabilityInferred(parameters = 0)
class CancelBNPLContract(
    private val bnplRepository: BnplRepository,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,

    ) {
    suspend operator fun invoke() {
        // The refresh runs only if cancellation completes without throwing.
        bnplRepository.cancelContract()
        fetchPaymentSettingUseCase.execute(setOf(PaymentSettingType.Promotion))
    }
}
