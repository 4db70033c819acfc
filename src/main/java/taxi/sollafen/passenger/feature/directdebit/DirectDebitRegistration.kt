/*
 * Tells whether a direct-debit registration still needs a confirmation step.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class DirectDebitRegistration(
    val confirmationRequired: Boolean
)
