/*
 * Implements CreditSettingsStore by wrapping each reported outcome, a success flag plus an
 * optional message, in a PaymentResult and passing it to the repository's updatePaymentResult.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import app.directdebit.di.PaymentResult
import credit.CreditSettingsStore

internal class PaymentResultReporter(private val directDebitRepository: DirectDebitRepository) : CreditSettingsStore {
    override fun execute(
        isSuccess: Boolean,
        message: String?,
    ) {
        directDebitRepository.updatePaymentResult(PaymentResult(isSuccess, message))
    }
}
