/*
 * One maximum threshold value, with an isPreferred flag that may be null; @Stable for Compose.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class AutoChargeMaxThreshold(val value: Int, val isPreferred: Boolean?)
