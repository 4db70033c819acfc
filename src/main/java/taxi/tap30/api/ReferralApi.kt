package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ReferralApi {
    @GET(value = "v2.1/referral/PDReferral/passengerAppInfo")
    suspend fun getPassengerReferralInfo(): ApiResponse<GetPassengerReferralInfoResponseDto>

    /**
     * Each call fetches one page of referred users; page is a query parameter.
     */
    @GET(value = "v2.1/referral/PDReferral/referredDrivers")
    suspend fun getReferredUsers(@Query(value = "page") page: Int): ApiResponse<GetReferredUsersResponseDto>

    /**
     * Uses v2 and returns bare VoidDto, unlike the v2.1 referral reads, which wrap ApiResponse.
     */
    @PUT(value = "v2/referral/referByPhoneNumber")
    suspend fun referDriver(@Body() referDriverRequestDto: ReferDriverRequestDto): VoidDto
}
