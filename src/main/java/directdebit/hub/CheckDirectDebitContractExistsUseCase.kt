/*
 * Reports whether a direct debit contract exists by fetching the remote contract and checking that
 * it is non-null.
 */
package directdebit.hub

import payment.directdebit.DirectDebitContractRepository

class CheckDirectDebitContractExistsUseCase(
    private val directDebitContractRepository: DirectDebitContractRepository
) {
    suspend fun execute(): Boolean {
        return directDebitContractRepository.getRemoteDirectDebitContract()
            .contract != null
    }
}
