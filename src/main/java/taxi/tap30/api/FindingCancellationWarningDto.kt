/*
 * Gson-parsed warning title and message; the JSON key "text" fills description.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FindingCancellationWarningDto(
    @SerializedName("title") val title: String,
    @SerializedName("text") val description: String
)
