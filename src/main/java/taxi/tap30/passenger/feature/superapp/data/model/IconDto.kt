/*
 * Gson model of an icon: its URL and isLeading, held as String.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class IconDto(
    @SerializedName("url") val url: String,
    @SerializedName("isLeading") val isLeading: String
)
