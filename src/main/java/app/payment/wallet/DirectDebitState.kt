/*
 * Describes a direct-debit setup by one of four statuses and a maximum transaction amount, with
 * provider health defaulting to null.
 */
package app.payment.wallet

import taxi.tap30.passenger.domain.entity.ProviderHealth

data class DirectDebitState(
    val status: DirectDebitStatus,
    val maxTransactionAmount: Long,
    val providerHealth: ProviderHealth? = null,
) {
    enum class DirectDebitStatus {
        Active,
        Inactive,
        DailyLimitReached,
        Expired,
    }
}
