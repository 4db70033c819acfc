/*
 * Works out the direct-debit state from a single read of the app config plus a repository lookup.
 */
package app.directdebit.domain

import app.config8.AppConfigRepository
import app.directdebit.DirectDebitRepository
import kotlinx.coroutines.flow.first
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState

internal class FetchContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigRepository,
) {
    suspend fun execute(): SollafenDirectDebitState {
        // first() takes only the config snapshot current at call time; with no sollafenDirectDebit
        // entry it returns Unregistered and never asks the repository.
        val sollafenConfig =
            appConfigDataStore.appConfigFlow().first().sollafenDirectDebit
                ?: return SollafenDirectDebitState.Unregistered

        // A null contract from the repository also becomes Unregistered.
        return directDebitRepository.getContract(directDebitConfig = sollafenConfig) ?: SollafenDirectDebitState.Unregistered
    }
}
