/*
 * Gson model of banner styling; the background color is read from the JSON key backGroundColor.
 */
package taxi.tap30.passenger.ridepreview.request.data.model

import com.google.gson.annotations.SerializedName

data class BannerStyleDto(
    @SerializedName("backGroundColor")
    val backgroundColor: String,
    @SerializedName("isFullWidth")
    val isFullWidth: Boolean?
)
