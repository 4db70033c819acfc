/*
 * Removes the stored direct-debit contract by passing the call straight to the repository's
 * deleteContract.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository

internal class DeleteContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {
    suspend fun execute() {
        directDebitRepository.deleteContract()
    }
}
