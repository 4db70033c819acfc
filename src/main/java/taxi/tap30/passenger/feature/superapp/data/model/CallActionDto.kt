/*
 * Gson model of a call action: a url, a method string and an optional map of string content.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class CallActionDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("content")
    val content: Map<String, String>? = null
)
