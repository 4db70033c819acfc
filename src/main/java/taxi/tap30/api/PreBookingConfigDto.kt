/*
 * Holds pre-booking settings for Gson: an on/off flag, three integer timing values and an optional
 * fee.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("noticeSince")
    val noticeSince: Int,
    @SerializedName("availableFrom")
    val availableFrom: Int,
    @SerializedName("availableUntil")
    val availableUntil: Int,
    @SerializedName("cancellationFee")
    val cancellationFee: Int?
)
