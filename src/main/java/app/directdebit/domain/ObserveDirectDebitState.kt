/*
 * Hands out the repository's StateFlow of direct-debit state unchanged; its value type is
 * nullable, so collectors must handle null as well as each state.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import kotlinx.coroutines.flow.StateFlow
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState

internal class ObserveDirectDebitState(
    private val directDebitRepository: DirectDebitRepository,
) {
    fun execute(): StateFlow<SollafenDirectDebitState?> = directDebitRepository.state()
}
