/*
 * Declares Retrofit endpoints for quests and rewards. Each method ends with a Continuation, so
 * Kotlin callers use it as a suspend function returning the decoded DTO, or VoidDto when only
 * success matters.
 */
package incentive.quest.mapping;

import incentive.api.ClaimRewardRequest;
import incentive.api.GetReturnRideStatusResponseDto;
import incentive.api.QuestDto;
import incentive.api.QuestPrizeDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import taxi.tap30.api.ConfirmRewardIdRequest;
import taxi.tap30.api.VoidDto;
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest;

public interface QuestApi {
    /**
     * Claim and fetch use v3.1 paths while evraLio uses v3, so the version is set per endpoint.
     */
    @POST("v3.1/passengerQuest/claim")
    Object claimQuest(Continuation<? super QuestPrizeDto> continuation);

    /**
     * The request object becomes the body through the Retrofit instance's converter;
     * claimSurpriseElement below works the same way with its own request type.
     */
    @POST("v3/reward/userreward/claim")
    Object claimReward(@Body ClaimRewardRequest claimRewardRequest, Continuation<? super VoidDto> continuation);

    @POST("v2/reward/confirm")
    Object claimSurpriseElement(@Body ConfirmRewardIdRequest confirmRewardIdRequest, Continuation<? super VoidDto> continuation);

    @GET("v3.1/passengerQuest")
    Object getQuest(Continuation<? super QuestDto> continuation);

    /**
     * Despite the get prefix this is a POST, because the request object travels in the body.
     */
    @POST("v3/passengerQuest/returnRide")
    Object getReturnRideStatus(@Body GetReturnRideStatusRequest getReturnRideStatusRequest, Continuation<? super GetReturnRideStatusResponseDto> continuation);
}
