/*
 * Gson-mapped auto-charge switch with an optional upper threshold.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class AutoCharge(
    val enable: Boolean,
    val upperBoundThreshold: Int?
)
