package incentive.quest.mapping

import incentive.api.ClaimRewardRequest
import incentive.api.GetReturnRideStatusResponseDto
import incentive.api.QuestDto
import incentive.api.QuestPrizeDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import taxi.tap30.api.ConfirmRewardIdRequest
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest

interface QuestApi {
    /**
     * Claim and fetch use v3.1 paths while evraLio uses v3, so the version is set per endpoint.
     */
    @POST("v3.1/passengerQuest/claim")
    suspend fun claimQuest(): QuestPrizeDto

    /**
     * Returns VoidDto, so a caller learns only success or failure.
     */
    @POST("v3/reward/userreward/claim")
    suspend fun claimReward(@Body claimRewardRequest: ClaimRewardRequest): VoidDto

    @POST("v2/reward/confirm")
    suspend fun claimSurpriseElement(@Body confirmRewardIdRequest: ConfirmRewardIdRequest): VoidDto

    @GET("v3.1/passengerQuest")
    suspend fun getQuest(): QuestDto

    /**
     * Named as a getter but sent as POST, because it carries a request body.
     */
    @POST("v3/passengerQuest/returnRide")
    suspend fun getReturnRideStatus(@Body getReturnRideStatusRequest: GetReturnRideStatusRequest): GetReturnRideStatusResponseDto
}
