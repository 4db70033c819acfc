/*
 * Declares the Retrofit endpoints for listing user rewards, updating one reward by its redeem id,
 * and redeeming a voucher; each call completes through its continuation.
 */
package rewards.api;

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

public interface RewardsApi {
    @GET("v2/reward/userReward")
    Object getRewards(Continuation<? super ApiResponse<RewardsDto>> $completion);

    /**
     * redeemId fills the path segment, so an id of abc targets v2/reward/userReward/abc; the reply
     * is a VoidDto, not an ApiResponse.
     */
    @PUT("v2/reward/userReward/{redeemId}")
    Object updateReward(@Path("redeemId") String redeemId, @Body UpdateRewardRequestDto updateRewardRequestDto, Continuation<? super VoidDto> $completion);

    @POST("v2/redeem")
    Object redeem(@Body RedeemVoucherRequestDto redeemVoucherRequestDto, Continuation<? super ApiResponse<RedeemVoucherResponseDto>> $completion);
}
