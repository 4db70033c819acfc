/*
 * Gson response model with two nullable token strings; either one stays null when its JSON key is
 * absent.
 */
package taxi.sollafen.refreshtoken

import com.google.gson.annotations.SerializedName

data class GetAccessTokenResponseDto(
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("preAuthToken") val preAuthToken: String?,
)
