/*
 * Gson-mapped crowdsourcing settings for outside a ride: an enable flag with optional redirect and
 * cookie URLs.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class OutRideCrowdsourcingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("cookieUrl")
    val cookieUrl: String?
)
