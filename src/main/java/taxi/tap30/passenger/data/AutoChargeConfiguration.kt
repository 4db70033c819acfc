/*
 * Groups several maximum thresholds with one minimum threshold and an enable flag.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

@Keep
data class AutoChargeConfiguration(
    val maxThresholds: List<AutoChargeMaxThreshold>,
    val minThreshold: Int,
    val enable: Boolean
)
