/*
 * Gson-mapped web ticketing settings: a required enable flag and two optional URLs defaulting to
 * null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class WebTicketingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null,
    @SerializedName("cookieUrl")
    val cookieUrl: String? = null
)
