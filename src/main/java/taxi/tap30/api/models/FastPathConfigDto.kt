/*
 * Gson model of fast-path settings: an on/off flag, a token expiry threshold in milliseconds that
 * may be null, and a token type.
 */
package taxi.tap30.api.models

import com.google.gson.annotations.SerializedName

data class FastPathConfigDto(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("tokenExpiryThresholdMs")
    val tokenExpiryThresholdMs: Long?,
    @SerializedName("tokenType")
    val tokenType: TokenTypeDto? = TokenTypeDto.ACCESS,
)
