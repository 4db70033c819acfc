/*
 * Pairs an integer threshold value with a nullable preferred flag.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

@Keep
data class AutoChargeMaxThreshold(
    val value: Int,
    val isPreferred: Boolean?,
)
