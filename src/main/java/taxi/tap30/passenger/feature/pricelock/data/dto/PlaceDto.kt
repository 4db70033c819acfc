/*
 * Describes a point by Double latitude and longitude plus a short address, with an optional title,
 * each keyed by its own name.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlaceDto(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("title") val title: String?,
    @SerializedName("shortAddress") val shortAddress: String
)
