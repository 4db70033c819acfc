package reward

import discount.api.dto.RedeemVoucherRequestDto
import discount.api.dto.RedeemVoucherResponseDto
import discount.api.dto.RewardsDto
import discount.api.dto.UpdateRewardRequestDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto

/**
 * API specifications for Rewards.
 */
interface RewardApi {
    /**
     * Gets all rewards of user.
     * @param $completion
     */
    @GET("v2/reward/userReward")
    suspend fun getRewards(): ApiResponse<RewardsDto>

    /**
     * Updates a reward.
     * @param redeemId
     * @param request
     * @param $completion
     */
    @PUT("v2/reward/userReward/{redeemId}")
    suspend fun updateReward(@Path("redeemId") redeemId: String, @Body request: UpdateRewardRequestDto): VoidDto

    /**
     * Use a voucher.
     * @param request
     * @param $completion
     */
    @POST("v2/redeem")
    suspend fun redeem(@Body request: RedeemVoucherRequestDto): ApiResponse<RedeemVoucherResponseDto>
}
