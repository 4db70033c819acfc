/*
 * A bank entry with an id, a title, an icon string and whether it is selectable; kept from
 * shrinking and @Stable for Compose.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class Bank(
    val id: String,
    val title: String,
    val icon: String,
    val selectable: Boolean
)
