/*
 * Carries the authorization code and client details sent to finish an SSO sign-in.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.DeviceInfoDto

/**
 * Gson writes these under camelCase keys, unlike the snake_case response.
 */
data class SsoUserRequestDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("redirectUri")
    val redirectUri: String,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfoDto,
    @SerializedName("referrerCode")
    val referrerCode: String,
    @SerializedName("ssoClientId")
    val ssoClientId: String
)
