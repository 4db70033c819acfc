package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api

import androidx.annotation.Keep

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import taxi.tap30.api.ApiResponse

internal interface WithdrawAPI {
    /**
     * POST and GET share this path; only the HTTP method separates setting the settlement from
     * reading it.
     */
    @POST("v2/settlement/invest/userSettlement")
    suspend fun setUserSettlement(@Body requestBody: SetUserSettlementRequestDto): Result<ApiResponse<UserSettlementResponseDto>>

    @GET("v2/settlement/invest/userSettlement")
    suspend fun userSettlement(): Result<ApiResponse<UserSettlementResponseDto>>

    /**
     * The withdraw request and response use their own DTOs, separate from the settlement ones.
     */
    @POST("v2/settlement/invest/withdraw")
    suspend fun withdraw(@Body requestBody: WithdrawRequestDto): Result<ApiResponse<WithdrawResponseDto>>

    /**
     * Keep preserves constant names under shrinking, so name() still returns
     * MOBILE_CARD_DOES_NOT_MATCH.
     */
    @Keep
    enum class ErrorCodes {
        MOBILE_CARD_DOES_NOT_MATCH,
    }
}
