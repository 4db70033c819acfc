/*
 * Forwards a contract submission request to the direct-debit repository and returns its response
 * as is, with no extra checks or side effects.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import taxi.sollafen.passenger.feature.directdebit.SubmitContractRequest
import taxi.sollafen.passenger.feature.directdebit.SubmitContractResponse

class SubmitContractUseCase(
    private val directDebitRepository: DirectDebitRepository
) {

    suspend fun execute(request: SubmitContractRequest): SubmitContractResponse {
        return directDebitRepository.submitContract(request)
    }
}
