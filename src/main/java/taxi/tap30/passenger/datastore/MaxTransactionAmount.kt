/*
 * Transaction amount limit, marked Stable for Compose, with nullable preferred flag.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class MaxTransactionAmount(
    val value: Int,
    val isPreferred: Boolean?
)
