/*
 * Lacking SerializedName, Gson maps these fields by property name, which @Keep preserves.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep

@Keep
data class NearbyPlace(
    val address: String,
    val shortAddress: String,
    val localAddress: String?,
    val city: String?
)
