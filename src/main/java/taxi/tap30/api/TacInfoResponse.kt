/*
 * Response body mapped by Gson that holds an integer version together with a text and a URL.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TacInfoResponse(
    @SerializedName("version")
    val version: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
)
