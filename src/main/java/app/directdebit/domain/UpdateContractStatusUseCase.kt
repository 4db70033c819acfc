/*
 * Turns the direct-debit contract on or off: it reads the current app config once, takes its
 * sollafenDirectDebit section and hands it with the flag to the repository.
 */
package app.directdebit.domain

import app.config8.AppConfigRepository
import app.directdebit.DirectDebitRepository
import kotlinx.coroutines.flow.first
import taxi.sollafen.passenger.feature.directdebit.UpdateContractResponse

class UpdateContractStatusUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigRepository
) {

    suspend fun execute(isEnabled: Boolean): UpdateContractResponse {
        // first() takes only the current config and then stops collecting.
        val appConfig = appConfigDataStore.appConfigFlow().first()
        // Throws NullPointerException when sollafenDirectDebit is absent.
        val config = appConfig.sollafenDirectDebit!!
        return directDebitRepository.updateContractStatus(isEnabled, config)
    }
}
