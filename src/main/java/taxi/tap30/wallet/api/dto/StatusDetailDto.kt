/*
 * Gson model pairing an optional method status with an optional message, both null when their keys
 * are absent.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

data class StatusDetailDto(
    @SerializedName("status") val status: MethodStatusDto? = null,
    @SerializedName("message") val message: String? = null
)
