/*
 * Holds a full and short address; the city may be null.
 */
package nearby.repository

import androidx.annotation.Keep

@Keep
data class NearbyPlace(
    val address: String,
    val shortAddress: String,
    val city: String?,
)
