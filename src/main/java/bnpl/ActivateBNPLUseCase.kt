/*
 * Activates the pay-later option through the repository, then refreshes the promotion payment
 * settings.
 */
package bnpl

import androidx.compose.runtime.internal.StabilityInferred
import bnplactivation.RegistrationResponse
import bnplrepository.BnplRepository
import payment2.WalletItemType as PaymentSettingType
import payment.FetchPaymentSettingUseCase

@StabilityInferred(parameters = 0)
class ActivateBNPLUseCase(
    private val bnplRepository: BnplRepository,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
) {
    suspend fun execute(contactInformationType: String, contactInformationValue: String): RegistrationResponse {
        // also runs the refresh only after activation returns, and the response is returned
        // unchanged. If activation throws, no refresh happens.
        return bnplRepository.activateBNPL(contactInformationType, contactInformationValue).also {
            fetchPaymentSettingUseCase.execute(setOf(PaymentSettingType.Promotion))
        }
    }
}
