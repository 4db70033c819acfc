package taxi.tap30.api

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Defines Errors that the server may send to us.
 */
data class NetworkErrorDto(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("payload")
    val payload: JsonObject
)
