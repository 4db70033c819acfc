package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import app.directdebit.di.RedirectState

internal class MigrateInRidePayUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {
    /**
     * Delegates to the repository and returns its redirect state unchanged.
     */
    suspend fun execute(): RedirectState = directDebitRepository.migrateToInRidePay()
}
