/*
 * Gson model that pairs a display name with a download URL.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DownloadLinkDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
