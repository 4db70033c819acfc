package reward;

import discount.api.dto.RedeemVoucherRequestDto;
import discount.api.dto.RedeemVoucherResponseDto;
import discount.api.dto.RewardsDto;
import discount.api.dto.UpdateRewardRequestDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.VoidDto;

/**
 * API specifications for Rewards.
 */
public interface RewardApi {
    /**
     * Gets all rewards of user.
     * @param $completion
     */
    @GET("v2/reward/userReward")
    Object getRewards(Continuation<? super ApiResponse<RewardsDto>> $completion);

    /**
     * Updates a reward.
     * @param redeemId
     * @param request
     * @param $completion
     */
    @PUT("v2/reward/userReward/{redeemId}")
    Object updateReward(@Path("redeemId") String redeemId, @Body UpdateRewardRequestDto request,
                        Continuation<? super VoidDto> $completion);

    /**
     * Use a voucher.
     * @param request
     * @param $completion
     */
    @POST("v2/redeem")
    Object redeem(@Body RedeemVoucherRequestDto request, Continuation<? super ApiResponse<RedeemVoucherResponseDto>> $completion);
}
