/*
 * Gson fills this banner title's text and color from the JSON keys "value" and "color".
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model

import com.google.gson.annotations.SerializedName

data class BannerTitleDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("value")
    val value: String,
)
