package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api

import h30.u
import androidx.annotation.Keep

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import taxi.tap30.api.ApiResponse

interface QuadeVexAPI {
    /**
     * POST and GET share this path; only the HTTP method separates setting the settlement from
     * reading it.
     */
    @POST("v2/settlement/invest/userSettlement")
    suspend fun setUserSettlement(@Body setUserSettlementRequestDto: SetUserSettlementRequestDto): u<ApiResponse<UserSettlementResponseDto>>

    @GET("v2/settlement/invest/userSettlement")
    suspend fun userSettlement(): u<ApiResponse<UserSettlementResponseDto>>

    /**
     * The withdraw request and response use their own DTOs, separate from the settlement ones.
     */
    @POST("v2/settlement/invest/withdraw")
    suspend fun withdraw(@Body withdrawRequestDto: WithdrawRequestDto): u<ApiResponse<WithdrawResponseDto>>

    /**
     * Keep preserves constant names under shrinking, so name() still returns
     * MOBILE_CARD_DOES_NOT_MATCH.
     */
    @Keep
    enum class ErrorCodes {
        MOBILE_CARD_DOES_NOT_MATCH,
    }
}
