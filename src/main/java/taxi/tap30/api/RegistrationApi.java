/*
 * Declares three Retrofit calls on the v2/user resource: POSTs that send a register-or-login
 * request and a phone confirmation, and a PUT that completes registration, each delivering its
 * result as an RxJava Single.
 */
package taxi.tap30.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface RegistrationApi {
    @POST("v2/user")
    Single<VoidDto> login(@Body RegisterOrLoginRequestDto requestDto);

    @POST("v2/user/confirm")
    Single<ApiResponse<ConfirmPhoneNumberResponseDto>> confirm(@Body ConfirmPhoneNumberRequestDto requestDto);

    @PUT("v2/user")
    Single<ApiResponse<CompleteRegistrationResponseDto>> completeRegistration(@Body CompleteRegistrationRequestDto requestDto);
}
