/*
 * Ride-sharing text and url, mapped by Gson from matching keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ShareRide(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
)
