/*
 * Gson-parsed reminder action keyed by type; url, httpMethod and title may each be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FullPageReminderActionDto(
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String?,
    @SerializedName("httpMethod") val httpMethod: String?,
    @SerializedName("title") val title: String?
)
