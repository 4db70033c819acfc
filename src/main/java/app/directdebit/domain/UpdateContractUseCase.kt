/*
 * Sends a contract update to the direct-debit repository together with the sollafenDirectDebit
 * section of the current app config, returning the repository's response.
 */
package app.directdebit.domain

import app.config8.AppConfigRepository
import app.directdebit.DirectDebitRepository
import kotlinx.coroutines.flow.first
import taxi.sollafen.passenger.feature.directdebit.UpdateContractRequest
import taxi.sollafen.passenger.feature.directdebit.UpdateContractResponse

class UpdateContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigRepository
) {

    suspend fun execute(updateContractRequest: UpdateContractRequest): UpdateContractResponse {
        // first() suspends until the config flow emits, then cancels collection, so later config
        // changes do not affect this call.
        val appConfig = appConfigDataStore.appConfigFlow().first()
        // A missing sollafenDirectDebit throws NullPointerException before any contract update is
        // sent.
        val config = appConfig.sollafenDirectDebit!!
        return directDebitRepository.updateContract(updateContractRequest, config)
    }
}
