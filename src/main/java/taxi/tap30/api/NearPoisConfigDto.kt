/*
 * Gson-mapped settings for nearby points of interest: an on/off flag plus an optional title and
 * icon URLs.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearPoisConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("title")
    val title: String?,
    @SerializedName("activeIconUrl")
    val activeIconUrl: String?,
    @SerializedName("defaultIconUrl")
    val defaultIconUrl: String?
)
