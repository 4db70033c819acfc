/*
 * Resets the stored payment result by handing null to the direct-debit repository.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository

class ClearPaymentResultUseCase(
    private val directDebitRepository: DirectDebitRepository
) {

    fun execute() {
        directDebitRepository.updatePaymentResult(null)
    }
}
