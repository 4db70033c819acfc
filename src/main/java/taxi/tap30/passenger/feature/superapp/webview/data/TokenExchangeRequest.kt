/*
 * Gson request body for a token exchange; grant_type defaults to "token-exchange" when callers
 * supply only audience and subject_token.
 */
package taxi.tap30.passenger.feature.superapp.webview.data

import com.google.gson.annotations.SerializedName

data class TokenExchangeRequest(
    @SerializedName("audience")
    val audience: String,
    @SerializedName("subject_token")
    val subject_token: String,
    @SerializedName("grant_type")
    val grant_type: String = "token-exchange",
)
