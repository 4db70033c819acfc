/*
 * Declares Retrofit suspend calls for quests and rewards. They fetch and claim the passenger
 * quest, confirm a surprise reward, claim a user reward and query return-ride status. Unlike the
 * ApiResponse-wrapped calls elsewhere, each of these yields its DTO directly through the
 * continuation.
 */
package incentive;

import incentive.api.ClaimRewardRequest;
import incentive.api.GetReturnRideStatusResponseDto;
import incentive.api.QuestDto;
import incentive.api.QuestPrizeDto;

import coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import taxi.tap30.api.ConfirmRewardIdRequest;
import taxi.tap30.api.VoidDto;
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest;

public interface IncentiveApi {
    /**
     * Sends no body, so the request itself does not name which quest is claimed.
     */
    @POST("v3.1/passengerQuest/claim")
    Object claimQuest(Continuation<? super QuestPrizeDto> continuation);

    @POST("v2/reward/confirm")
    Object claimSurpriseElement(@Body ConfirmRewardIdRequest confirmRewardIdRequest, Continuation<? super VoidDto> continuation);

    @POST("v3/reward/userreward/claim")
    Object claimReward(@Body ClaimRewardRequest claimRewardRequest, Continuation<? super VoidDto> continuation);

    @GET("v3.1/passengerQuest")
    Object getQuest(Continuation<? super QuestDto> continuation);

    /**
     * Although the name reads like a query, this is a POST, because the request object travels as
     * the body.
     */
    @POST("v3/passengerQuest/returnRide")
    Object getReturnRideStatus(@Body GetReturnRideStatusRequest getReturnRideStatusRequest, Continuation<? super GetReturnRideStatusResponseDto> continuation);
}
