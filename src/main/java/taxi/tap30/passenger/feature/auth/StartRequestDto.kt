/*
 * Describes the start step of the SSO flow as a Gson-serialised request with OIDC client,
 * redirect, scope, response type, response mode and state fields, tagged with the START step key
 * through its base class. A shared default instance supplies these values, and other code reads
 * from it, such as its redirect URI.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class StartRequestDto(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("redirect_uri") val redirectUri: String,
    @SerializedName("scopes") val scopes: List<String>,
    @SerializedName("oidc_response_type") val oidcResponseType: OidcResponseTypeDto,
    @SerializedName("oidc_response_mode") val oidcResponseMode: OidcResponseModeDto,
    @SerializedName("oidc_state") val oidcState: String
) : SsoBaseRequestDto(AuthenticationStepKeyDto.START) {

    companion object {
        /**
         * The only scope the default request asks for.
         */
        private val defaultScopes = listOf("PASSENGER")

        // Built once, so the OIDC state stays the same for the whole process.
        val default = StartRequestDto(
            clientId = "YOUR_CLIENT_ID",
            redirectUri = "https://app.example/",
            scopes = defaultScopes,
            oidcResponseType = OidcResponseTypeDto.CODE,
            oidcResponseMode = OidcResponseModeDto.QUERY,
            oidcState = UUID.randomUUID().toString()
        )
    }
}
