/*
 * Gson model holding the enable flag and URL for the SollafenSenior config.
 */
package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

data class SollafenSeniorConfigDto(
    @SerializedName("enable")
    val enable: Boolean,

    @SerializedName("url")
    val url: String   ,
)
