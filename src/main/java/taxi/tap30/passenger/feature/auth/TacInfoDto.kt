/*
 * Holds versioned text with a link, mapped by Gson from the version, text and url fields.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class TacInfoDto(
    @SerializedName("version") val version: Int,
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String
)
