/*
 * Gson request body built around a refresh token.
 */
package taxi.sollafen.refreshtoken

import com.google.gson.annotations.SerializedName

data class GetAccessTokenDto(
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("redirectUri") val redirectUri: String = "https://app.passenger.example/",
    @SerializedName("ssoClientId") val ssoClientId: String = "YOUR_SSO_CLIENT_ID",
)
