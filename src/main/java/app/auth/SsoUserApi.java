/*
 * Posts an SSO user request to the login endpoint and returns the raw Retrofit Response, so
 * callers see the HTTP status as well as the wrapped UserSsoDto.
 */
package app.auth;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.UserSsoDto;
import taxi.tap30.passenger.feature.auth.SsoUserRequestDto;

public interface SsoUserApi {

    @POST("v2/user/sso/login")
    Object user(@Body SsoUserRequestDto ssoUserRequestDto, Continuation<? super Response<ApiResponse<UserSsoDto>>> continuation);
}
