/*
 * Asks the repository to reissue the direct-debit contract and returns its redirect state
 * unchanged, reloading payment settings beforehand only when that state is Completed.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import app.directdebit.di.RedirectState
import payment.directdebit.Refresher

class ReissueDirectDebitContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val fetchPaymentSettingUseCase: Refresher,
) {

    suspend fun execute(): RedirectState {
        val response = directDebitRepository.reissueContract()
        // A completed reissue changes the payment settings, so reload them.
        if (response is RedirectState.Completed) {
            fetchPaymentSettingUseCase.execute()
        }
        return response
    }
}
