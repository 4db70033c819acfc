/*
 * Generic envelope pairing a result string with a typed data payload; T is covariant.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ApiResponse<out T>(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: T
)
