/*
 * Declares three Retrofit suspend endpoints for signing in: login posts a register-or-login
 * request, confirm posts a phone-number confirmation, and completeRegistration sends the user
 * update with a PUT. Each method ends with a Kotlin Continuation, so it is called from a
 * coroutine.
 */
package app.auth;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import kotlin.coroutines.Continuation;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.CompleteRegistrationRequestDto;
import taxi.tap30.api.CompleteRegistrationResponseDto;
import taxi.tap30.api.RegisterOrLoginRequestDto;
import taxi.tap30.api.RegisterOrLoginResponseDto;
import taxi.tap30.passenger.feature.auth.ConfirmPhoneNumberRequestDto;

public interface AuthApi {
    @PUT("v2/user")
    Object completeRegistration(@Body CompleteRegistrationRequestDto request, Continuation<? super ApiResponse<CompleteRegistrationResponseDto>> continuation);

    /**
     * Unlike the other two calls, confirm returns the raw Retrofit Response, so the caller can
     * read the HTTP status as well as the parsed body.
     */
    @POST("v2.4/user/confirm")
    Object confirm(@Body ConfirmPhoneNumberRequestDto body, Continuation<? super Response<ApiResponse<Object>>> continuation);

    @POST("v2.2/user")
    Object login(@Body RegisterOrLoginRequestDto body, Continuation<? super ApiResponse<RegisterOrLoginResponseDto>> continuation);
}
