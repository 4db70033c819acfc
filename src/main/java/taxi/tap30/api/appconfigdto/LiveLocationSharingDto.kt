/*
 * Live location sharing settings from JSON; the SMS warning flag and interval may be null.
 */
package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

data class LiveLocationSharingDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("showSmsLinkWarning")
    val showSmsLinkWarning: Boolean?,
    @SerializedName("intervalMills")
    val intervalMills: Long?
)
