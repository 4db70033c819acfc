/*
 * Referral endpoints: read referral info, page through referred users, and refer by phone number
 * with a PUT.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ReferralApi {

    @GET(value = "v2.1/referral/PDReferral/passengerAppInfo")
    Object getPassengerReferralInfo(
            Continuation<? super ApiResponse<GetPassengerReferralInfoResponseDto>> $completion
    );

    /**
     * The page number becomes a query parameter, so 2 gives
     * v2.1/referral/PDReferral/referredDrivers?page=2.
     */
    @GET(value = "v2.1/referral/PDReferral/referredDrivers")
    Object getReferredUsers(
            @Query(value = "page") int page,
            Continuation<? super ApiResponse<GetReferredUsersResponseDto>> $completion
    );

    /**
     * Unlike the two GETs, this response decodes straight into VoidDto without an ApiResponse
     * wrapper.
     */
    @PUT(value = "v2/referral/referByPhoneNumber")
    Object referDriver(
            @Body() ReferDriverRequestDto referDriverRequestDto,
            Continuation<? super VoidDto> $completion
    );
}
