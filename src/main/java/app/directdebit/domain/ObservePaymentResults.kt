/*
 * Passes through the repository's flow of PaymentResult values; in this code,
 * PaymentResultReporter is what submits results to that repository.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import app.directdebit.di.PaymentResult
import kotlinx.coroutines.flow.Flow

internal class ObservePaymentResults(
    private val directDebitRepository: DirectDebitRepository,
) {
    fun execute(): Flow<PaymentResult> = directDebitRepository.paymentResults()
}
