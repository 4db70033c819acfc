/*
 * Carries the single integer amount to be paid by direct debit.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class PayDirectDebitRequest(
    val amount: Int
)
