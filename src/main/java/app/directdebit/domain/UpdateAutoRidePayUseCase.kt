/*
 * Passes the auto-ride-pay on/off flag straight to the direct-debit repository and returns
 * nothing.
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository

class UpdateAutoRidePayUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {

    suspend fun execute(isEnabled: Boolean) {
        directDebitRepository
            .updateAutoRidePay(isEnabled)
    }
}
