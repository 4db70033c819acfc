/*
 * Gson response wrapper that pairs the JSON "result" string with a "data" payload of type T.
 */
package taxi.tap30.passenger.net.refreshtoken

import com.google.gson.annotations.SerializedName

data class RefreshTokenApiResponse<T>(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: T
)
