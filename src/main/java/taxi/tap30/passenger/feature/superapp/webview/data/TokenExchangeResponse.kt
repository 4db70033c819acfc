package taxi.tap30.passenger.feature.superapp.webview.data

import com.google.gson.annotations.SerializedName

// Response model
data class TokenExchangeResponse(
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("expires_in")
    val expires_in: Long?,
    @SerializedName("refresh_token")
    val refresh_token: String?,
    @SerializedName("id_token")
    val id_token: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("session_state")
    val session_state: String?
)
