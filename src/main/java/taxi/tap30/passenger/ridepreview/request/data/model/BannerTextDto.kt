/*
 * Gson model of a banner's body text: the string to show and its color.
 */
package taxi.tap30.passenger.ridepreview.request.data.model

import com.google.gson.annotations.SerializedName

data class BannerTextDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("value")
    val value: String
)
