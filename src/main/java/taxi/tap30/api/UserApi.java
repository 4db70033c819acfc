/*
 * User account endpoints: fetch the user, save an FCM device token and device info, request that
 * the email verification be resent, and log out.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserApi {

    @GET(value = "v2/user")
    Object getUser(
            Continuation<? super ApiResponse<UserResponseDto>> $completion
    );

    /**
     * saveFcmDeviceToken, saveDeviceInfo and resendEmailVerification decode straight into VoidDto,
     * while getUser and logout wrap their results in ApiResponse.
     */
    @PUT(value = "v2/user/fcmDeviceToken")
    Object saveFcmDeviceToken(
            @Body() FcmDeviceTokenDto fcmDeviceTokenDto,
            Continuation<? super VoidDto> $completion
    );

    /**
     * The x-authorization header value is supplied with each call, and Retrofit leaves the header
     * out when the argument is null.
     */
    @POST(value = "v2/user/logout")
    Object logout(
            @Header(value = "x-authorization") String xAuthorization,
            @Body() LogoutRequestDto logoutRequestDto,
            Continuation<? super ApiResponse<VoidDto>> $completion
    );

    @POST(value = "v2/user/deviceInfo")
    Object saveDeviceInfo(
            @Body() DeviceInfoRequestDto deviceInfoRequestDto,
            Continuation<? super VoidDto> $completion
    );

    @POST(value = "v2/user/email")
    Object resendEmailVerification(
            @Body() ResendEmailVerificationDto resendEmailVerificationDto,
            Continuation<? super VoidDto> $completion
    );
}
