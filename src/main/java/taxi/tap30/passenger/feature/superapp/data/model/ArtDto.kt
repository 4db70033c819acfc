/*
 * Gson model of an optional url and a required viewMode string.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class ArtDto(
    @SerializedName("url")
    val url: String?,
    @SerializedName("viewMode")
    val viewMode: String
)
