/*
 * Implements PayUseCaseContract by handing the amount straight to the repository's pay call, with
 * no checks of its own.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import payment.directdebit.PayUseCaseContract

internal class PayUseCase(
    private val directDebitRepository: DirectDebitRepository,
) : PayUseCaseContract {
    override suspend fun execute(amount: Int) {
        directDebitRepository.pay(amount)
    }
}
