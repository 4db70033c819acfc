/*
 * Retrofit endpoints for the SSO service: a GET that logs out of the OIDC session and a POST that
 * sends an auth request. Both declare kotlin.Result as their result type.
 */
package app.auth;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import taxi.tap30.passenger.feature.auth.SsoBaseRequestDto;
import taxi.tap30.passenger.feature.auth.SsoResponseDto;

public interface SsoApi {

    @GET("v1/sso-user/oidc/logout")
    Object logoutSso_IoAF18A(Continuation<? super Result<Unit>> continuation);

    @POST("v1/sso-user/auth")
    Object ssoRequest(@Body SsoBaseRequestDto bodyModel, Continuation<? super Result<SsoResponseDto>> continuation);
}
