/*
 * Gson model of a banner button: its title plus background and title colors, as raw strings.
 */
package taxi.tap30.passenger.ridepreview.request.data.model

import com.google.gson.annotations.SerializedName

data class BannerButtonDto(
    @SerializedName("backgroundColor")
    val backgroundColor: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleColor")
    val titleColor: String
)
