/*
 * Retrofit suspend endpoints that list the user's rewards, update one reward by id and redeem a
 * voucher code.
 */
package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT

interface RewardApi {

    @GET("v2/reward/userReward")
    suspend fun getAllRewards() : ApiResponse<GetAllRewardsResponseDto>

    /**
     * The rewardId argument fills the {redeemId} path segment. This call returns VoidDto rather
     * than an ApiResponse wrapper.
     */
    @PUT("v2/reward/userReward/{redeemId}")
    suspend fun updateReward(
        @Path("redeemId") rewardId: String,
        @Body request: UpdateRewardApiRequest
    ) : VoidDto

    @POST("v2/redeem")
    suspend fun redeem(
        @Body addRedeemVoucherRequestDto: RedeemVoucherRequestDto
    ) : ApiResponse<RedeemVoucherResponseDto>
}
