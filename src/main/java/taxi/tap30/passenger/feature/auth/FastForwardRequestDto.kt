/*
 * Builds a request that fast-forwards authentication to a given step for a phone number, with an
 * optional captcha, tagged with the FastForward step key.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

/**
 * Callers supply only the step, phone number and captcha; client id, redirect URI, scopes and OIDC
 * state default to StartRequestDto.default, response type to CODE and mode to QUERY.
 */
data class FastForwardRequestDto(
    @SerializedName("fast_forward")
    val fastForward: AuthenticationStepKeyDto,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("captcha_code")
    val captchaCode: String?,
    @SerializedName("client_id")
    val clientId: String = StartRequestDto.default.clientId,
    @SerializedName("redirect_uri")
    val redirectUri: String = StartRequestDto.default.redirectUri,
    @SerializedName("scopes")
    val scopes: List<String> = StartRequestDto.default.scopes,
    @SerializedName("oidc_response_type")
    val oidcResponseType: OidcResponseTypeDto = OidcResponseTypeDto.CODE,
    @SerializedName("oidc_response_mode")
    val oidcResponseMode: OidcResponseModeDto = OidcResponseModeDto.QUERY,
    @SerializedName("oidc_state")
    val oidcState: String = StartRequestDto.default.oidcState,
) : SsoBaseRequestDto(AuthenticationStepKeyDto.FastForward)
