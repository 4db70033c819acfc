package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApi {
    /**
     * Only getUser and logout wrap their response in ApiResponse. The other calls here complete
     * with bare VoidDto.
     */
    @GET(value = "v2/user")
    suspend fun getUser(): ApiResponse<UserResponseDto>

    @PUT(value = "v2/user/fcmDeviceToken")
    suspend fun saveFcmDeviceToken(@Body() fcmDeviceTokenDto: FcmDeviceTokenDto): VoidDto

    /**
     * The x-authorization header value is passed explicitly on each call rather than fixed on the
     * interface.
     */
    @POST(value = "v2/user/logout")
    suspend fun logout(@Header(value = "x-authorization") xAuthorization: String, @Body() logoutRequestDto: LogoutRequestDto): ApiResponse<VoidDto>

    @POST(value = "v2/user/deviceInfo")
    suspend fun saveDeviceInfo(@Body() deviceInfoRequestDto: DeviceInfoRequestDto): VoidDto

    @POST(value = "v2/user/email")
    suspend fun resendEmailVerification(@Body() resendEmailVerificationDto: ResendEmailVerificationDto): VoidDto
}
