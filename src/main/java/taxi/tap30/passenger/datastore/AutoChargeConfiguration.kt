/*
 * Auto-charge settings: whether auto-charge is enabled and the list of maximum thresholds, marked
 * @Stable for Compose.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class AutoChargeConfiguration(val maxThresholds: List<AutoChargeMaxThreshold>, val enable: Boolean)
